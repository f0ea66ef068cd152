/*
 * Shows a WebView and loads the address passed in the starting Intent's "path" extra.
 */
package messager.chat.socialmedia777.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import messager.chat.socialmedia777.R;

public class VideoPlayerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        WebView webView = findViewById(R.id.webview);
        // JavaScript is switched on before loadUrl so the loaded page can run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("path"));
    }
}
