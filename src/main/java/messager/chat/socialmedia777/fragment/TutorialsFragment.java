/*
 * Follows the guide list's pattern with a second set of tips and TipsAdapter: a tap opens
 * DetailActivity with the item's title and content, then moves the shared Constant.adstype
 * rotation one step through AdMob, Facebook and none. Unlike the guide list, the whole ad step is
 * skipped while isStartInter is false, so the rotation does not advance then either.
 */
package messager.chat.socialmedia777.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import messager.chat.socialmedia777.R;
import messager.chat.socialmedia777.activity.DetailActivity;
import messager.chat.socialmedia777.activity.MainActivity;
import messager.chat.socialmedia777.adapter.TipsAdapter;
import messager.chat.socialmedia777.common.Constant;
import messager.chat.socialmedia777.model.Guide;

public class TutorialsFragment extends Fragment {
    private ArrayList<Guide> guidelist;
    public ListView featurelistview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across view recreation; the clear before refilling in onCreateView keeps the list
        // at exactly fourteen entries.
        guidelist = new ArrayList<>();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the guide layout and its list view id.
        View v = inflater.inflate(R.layout.fragment_guide, container, false);
        featurelistview = v.findViewById(R.id.guidelistview);
        guidelist.clear();
        guidelist.add(new Guide(R.string.voice, R.string.voice1));
        guidelist.add(new Guide(R.string.different, R.string.different1));
        guidelist.add(new Guide(R.string.giant, R.string.giant1));
        guidelist.add(new Guide(R.string.quote, R.string.quote1));
        guidelist.add(new Guide(R.string.block, R.string.block1));
        guidelist.add(new Guide(R.string.unread, R.string.unread1));
        guidelist.add(new Guide(R.string.reply, R.string.reply1));
        guidelist.add(new Guide(R.string.backup, R.string.backup1));
        guidelist.add(new Guide(R.string.export, R.string.export1));
        guidelist.add(new Guide(R.string.wallpaper, R.string.wallpaper1));
        guidelist.add(new Guide(R.string.language, R.string.language1));
        guidelist.add(new Guide(R.string.search, R.string.search1));
        guidelist.add(new Guide(R.string.know, R.string.know1));
        guidelist.add(new Guide(R.string.send, R.string.send1));
        TipsAdapter adapter = new TipsAdapter(getActivity(), guidelist);
        featurelistview.setAdapter(adapter);
        adapter.setOnItemClickListener(new TipsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent start = new Intent(getActivity(), DetailActivity.class);
                start.putExtra("TITLE", guidelist.get(position).getTitle());
                start.putExtra("CONTENT", guidelist.get(position).getContent());
                // The detail screen is launched before any ad call in the same tap.
                startActivity(start);
                // Worked case: with both IDs set and adstype at "face", a tap shows the Facebook
                // ad only if it is loaded and isfaceInters is true, then sets adstype to "none"
                // regardless.
                if (Constant.isStartInter && (Constant.faceinter != null) && (Constant.admobinter != null)) {
                    if (Constant.adstype.equals("admob")) {
                        // The host activity must be a MainActivity, or this cast throws
                        // ClassCastException.
                        InterstitialAd mInterstitialAd = ((MainActivity) getActivity()).getmInterstitialAd();
                        // The repeated isStartInter check is already guaranteed true by the outer
                        // condition.
                        if (mInterstitialAd.isLoaded() && Constant.isStartInter) {
                            mInterstitialAd.show();
                            ((MainActivity) getActivity()).adsMob();
                        }
                        Constant.adstype = "face";
                    } else if (Constant.adstype.equals("face")) {
                        com.facebook.ads.InterstitialAd mFacebookInterstitialAd = ((MainActivity) getActivity()).getmFacebookInterstitialAd();
                        if (mFacebookInterstitialAd.isAdLoaded() && Constant.isfaceInters) {
                            mFacebookInterstitialAd.show();
                            ((MainActivity) getActivity()).facebookAds();
                        }
                        // The next tap takes the "none" branch, shows nothing and sets the
                        // rotation back to "admob".
                        Constant.adstype = "none";
                    } else if (Constant.adstype.equals("none")) {
                        Constant.adstype = "admob";
                    }

                }
            }
        });
        return v;
    }
}
