/*
 * Shows a fixed list of messaging tips and, on each tap, opens DetailActivity with the tapped
 * item's title and content, then steps a shared ad rotation kept in Constant.adstype. The rotation
 * cycles AdMob, Facebook, none: three taps in a row try an AdMob interstitial, then a Facebook
 * one, then nothing, and the fourth starts over. Because adstype is static, taps here and in the
 * other list fragments advance the same cycle. Ads are only attempted when both interstitial unit
 * IDs in Constant are non-null.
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
import messager.chat.socialmedia777.adapter.FeatureAdapter;
import messager.chat.socialmedia777.common.Constant;
import messager.chat.socialmedia777.model.Guide;

public class GuideFragment extends Fragment{
    private ArrayList<Guide> guidelist;
    public ListView featurelistview;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; onCreateView clears and refills it, so recreating
        // the view does not duplicate entries.
        guidelist = new ArrayList<>();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guide, container, false);
        featurelistview = v.findViewById(R.id.guidelistview);
        guidelist.clear();
        // Each Guide pairs a title string resource with its content string resource; list order
        // defines the positions used by the click handler.
        guidelist.add(new Guide(R.string.edit,R.string.edit1));
        guidelist.add(new Guide(R.string.shoot,R.string.shoot1));
        guidelist.add(new Guide(R.string.multiple,R.string.multiple1));
        guidelist.add(new Guide(R.string.format,R.string.format1));
        guidelist.add(new Guide(R.string.who,R.string.who1));
        guidelist.add(new Guide(R.string.data,R.string.data1));
        guidelist.add(new Guide(R.string.mute,R.string.mute1));
        guidelist.add(new Guide(R.string.control,R.string.control1));
        guidelist.add(new Guide(R.string.document,R.string.document1));
        guidelist.add(new Guide(R.string.read,R.string.read1));
        guidelist.add(new Guide(R.string.stop,R.string.stop1));
        guidelist.add(new Guide(R.string.date,R.string.date1));
        guidelist.add(new Guide(R.string.shortcut,R.string.shortcut1));
        guidelist.add(new Guide(R.string.whatsapp,R.string.whatsapp1));
        guidelist.add(new Guide(R.string.yourself,R.string.yourself1));
        FeatureAdapter adapter = new FeatureAdapter(getActivity(), guidelist);
        featurelistview.setAdapter(adapter);
        adapter.setOnItemClickListener(new FeatureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent start = new Intent(getActivity(), DetailActivity.class);
                start.putExtra("TITLE", guidelist.get(position).getTitle());
                start.putExtra("CONTENT", guidelist.get(position).getContent());
                startActivity(start);
                // The host must be a MainActivity, since both branches cast getActivity() to it.
                if((Constant.faceinter != null)&&(Constant.admobinter != null)){
                    if(Constant.adstype.equals("admob")){
                        InterstitialAd mInterstitialAd =  ((MainActivity) getActivity()).getmInterstitialAd();
                        // Here isStartInter is checked only in the AdMob branch; the step to
                        // "face" happens whether or not the ad was loaded or shown.
                        if (mInterstitialAd.isLoaded()&&Constant.isStartInter) {
                            mInterstitialAd.show();
                            ((MainActivity) getActivity()).adsMob();
                        }
                        Constant.adstype = "face";
                    }else if(Constant.adstype.equals("face")){
                        com.facebook.ads.InterstitialAd mFacebookInterstitialAd = ((MainActivity) getActivity()).getmFacebookInterstitialAd();
                        if(mFacebookInterstitialAd.isAdLoaded()&&Constant.isfaceInters)
                        {
                            mFacebookInterstitialAd.show();
                            ((MainActivity) getActivity()).facebookAds();
                        }
                        // Advances to "none" even when the Facebook ad was not ready, so a skipped
                        // ad is not retried on the next tap.
                        Constant.adstype = "none";
                    }else if(Constant.adstype.equals("none")){
                        // A "none" tap shows no ad and only resets the cycle; any value outside
                        // the three never matches and is left unchanged.
                        Constant.adstype = "admob";
                    }

                }

            }
        });
        return v;
    }
}
