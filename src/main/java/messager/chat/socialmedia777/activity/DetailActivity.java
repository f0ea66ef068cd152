/*
 * Shows one guide entry on its own screen. The TITLE and CONTENT extras are read as int string
 * resource ids, so setText(int) looks up the text instead of printing the number.
 */
package messager.chat.socialmedia777.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import messager.chat.socialmedia777.R;

public class DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        ((TextView) findViewById(R.id.title)).setText(getIntent().getIntExtra("TITLE", 0));
        ((TextView) findViewById(R.id.content)).setText(getIntent().getIntExtra("CONTENT", 0));
    }
}
