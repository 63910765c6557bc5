/*
 * Records audio with the AudioRecordButton and plays it back. When a recording ends, the listener
 * logs the saved file path and writes it into the text view. Tapping that text view passes the
 * shown path to MediaManager for playback, so the displayed text is the only link between
 * recording and playback. MediaManager is paused, resumed and released along with the activity
 * lifecycle.
 */
package com.fenrorio.chaoliuapp.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.quavavel.recoding.AudioRecordButton;
import com.quavavel.recoding.MediaManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseActivity;
import com.fenrorio.chaoliuapp.utils.LogUtil;

public class Recoding extends BaseActivity{
    @ViewInject(R.id.show_filepath)
    private TextView show_filepath;
    @ViewInject(R.id.recoding_btn)
    private AudioRecordButton recoding_btn;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_recoding);
    }

    @Override
    protected void initView() {
        // Fills the @ViewInject fields; initEvent dereferences both, so they stay null until this
        // has run.
        ViewUtils.inject(activity);
    }

    @Override
    protected void initValue() {

    }

    @Override
    protected void initEvent() {
        recoding_btn.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                LogUtil.myee("filePath:"+filePath);
                show_filepath.setText(filePath);
            }
        });

        show_filepath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays whatever path the text view shows at tap time; the empty completion
                // listener means nothing happens when playback ends.
                MediaManager.playSound(show_filepath.getText().toString(), new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }
}
