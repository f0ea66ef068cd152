/*
 * Lists nine tutorial videos as title and URL pairs and, on a tap, opens VideoPlayerActivity with
 * the tapped URL, then advances the ad rotation that the tip lists share through Constant.adstype.
 * The rotation cycles AdMob, Facebook and none, one step per tap. The ad step only runs while
 * isStartInter is true and both interstitial unit IDs are set. Because adstype is static, a tap
 * here continues wherever the last tap in another list fragment left off.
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
import messager.chat.socialmedia777.activity.MainActivity;
import messager.chat.socialmedia777.activity.VideoPlayerActivity;
import messager.chat.socialmedia777.adapter.VideoAdapter;
import messager.chat.socialmedia777.common.Constant;
import messager.chat.socialmedia777.model.VidData;

public class VideoFragment extends Fragment {
    private ArrayList<VidData> videodata;
    private ListView videolistview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance; the view may be created more than once, so
        // onCreateView clears it before adding.
        videodata = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the guide layout and its list view id for the video list.
        View v = inflater.inflate(R.layout.fragment_guide, container, false);
        videolistview = v.findViewById(R.id.guidelistview);
        videodata.clear();
        // Each VidData is built from a display title and a video URL; list order defines the
        // positions the click handler reads.
        videodata.add(new VidData("WhatsApp Latest Features And Tricks 2017",
                "https://www.youtube.com/watch?v=uKiEZ_yynAs"));
        videodata.add(new VidData("Cool NEW WhatsApp TIPS & TRICKS - 2017",
                "https://www.youtube.com/watch?v=lmlyNKBL4_s"));
        videodata.add(new VidData("Top 12 whatsapp tricks 2017",
                "https://www.youtube.com/watch?v=qvfcPiAcBik"));
        videodata.add(new VidData("WhatsApp tricks that you still don't know in JUNE 2017",
                "https://www.youtube.com/watch?v=ctlzbDkMBAk"));
        videodata.add(new VidData("New WhatsApp Tricks 2017 You Should Know",
                "https://www.youtube.com/watch?v=R3g5bAlWvfU"));
        videodata.add(new VidData("New Whatsapp Tricks And Hacks You Should Try (2017)",
                "https://www.youtube.com/watch?v=J17BSmeQGS8"));
        videodata.add(new VidData("Whatsapp Latest Features And Tricks 2017 | Whatsapp New Update Status",
                "https://www.youtube.com/watch?v=jeESvMRPlAA"));
        videodata.add(new VidData("AMAZING New WhatsApp Tricks and Hacks You Must Know ! 2017",
                "https://www.youtube.com/watch?v=P061764_VfE"));
        videodata.add(new VidData("New WhatsApp Hacks and Tricks You Should Try! 2017",
                "https://www.youtube.com/watch?v=-T6txwHmXfE"));
        VideoAdapter adapter = new VideoAdapter(getActivity(), videodata);
        videolistview.setAdapter(adapter);
        adapter.setOnItemClickListener(new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent start = new Intent(getActivity(), VideoPlayerActivity.class);
                // The player receives the item's getContent() value under the key "path".
                start.putExtra("path", videodata.get(position).getContent());
                startActivity(start);
                if (Constant.isStartInter && (Constant.faceinter != null) && (Constant.admobinter != null)) {
                    if (Constant.adstype.equals("admob")) {
                        // Example: starting at "admob", tap one shows this ad if loaded and moves
                        // to "face"; tap two tries Facebook and moves to "none"; tap three shows
                        // nothing and returns to "admob".
                        InterstitialAd mInterstitialAd = ((MainActivity) getActivity()).getmInterstitialAd();
                        if (mInterstitialAd.isLoaded() && Constant.isStartInter) {
                            mInterstitialAd.show();
                            ((MainActivity) getActivity()).adsMob();
                        }
                        // The step to "face" happens whether or not the AdMob ad was ready, so an
                        // unready ad is skipped, not retried.
                        Constant.adstype = "face";
                    } else if (Constant.adstype.equals("face")) {
                        com.facebook.ads.InterstitialAd mFacebookInterstitialAd = ((MainActivity) getActivity()).getmFacebookInterstitialAd();
                        if (mFacebookInterstitialAd.isAdLoaded() && Constant.isfaceInters) {
                            mFacebookInterstitialAd.show();
                            ((MainActivity) getActivity()).facebookAds();
                        }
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
