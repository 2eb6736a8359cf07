// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a video view on MediaPlayer. Not the real library.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import moe.codeest.enviews.ENPlayView;

/**
 * Plays one url on the shared media player: a title, a back and a fullscreen button and a
 * start/pause button over the picture. With the touch widget on, a sideways drag seeks.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private final TextView titleView = new TextView(getContext());
    private final TextView backButton = new TextView(getContext());
    private final TextView fullscreenButton = new TextView(getContext());
    private final ENPlayView startButton = new ENPlayView(getContext());
    private VideoAllCallBack callback;
    private MediaPlayer player;
    private SurfaceHolder holder;
    private String url;
    private boolean prepared;
    private boolean paused;
    private boolean touchWidget;
    private float downX;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton.setText("Back");
        fullscreenButton.setText("Full screen");
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (TextView text : new TextView[]{titleView, backButton, fullscreenButton}) {
            text.setTextColor(Color.WHITE);
            text.setPadding(pad, pad, pad, pad);
        }
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        addView(startButton, new LayoutParams(pad * 5, pad * 5, Gravity.CENTER));
        startButton.setOnClickListener(v -> clickStart());
    }

    /**
     * The cache flag is ignored here and nothing is returned; GSYVideoPlayer's setUp returns a
     * boolean and, with the flag true, plays through its cache proxy.
     */
    public void setUp(String url, boolean cache, String title) {
        this.url = url;
        titleView.setText(title);
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callback) {
        this.callback = callback;
    }

    /** Prepares the url and plays it once prepared; a url that cannot be opened is reported as a play error. */
    public void startPlayLogic() {
        player = GSYVideoManager.newPlayer();
        prepared = false;
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        if (holder != null) {
            player.setDisplay(holder);
        }
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            MediaPlayer failed = player;
            new Handler(Looper.getMainLooper()).post(() -> onError(failed, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        }
    }

    public void onVideoPause() {
        if (prepared && player.isPlaying()) {
            player.pause();
            paused = true;
            startButton.pause();
        }
    }

    public void onVideoResume() {
        if (paused) {
            play();
        }
    }

    private void play() {
        player.start();
        paused = false;
        startButton.play();
    }

    private void clickStart() {
        // Unlike GSYVideoPlayer, starting from here reports neither onClickStartIcon nor
        // onStartPrepared to the callback.
        if (!prepared) {
            startPlayLogic();
        } else if (player.isPlaying()) {
            onVideoPause();
            if (callback != null) {
                callback.onClickStop(url, titleView.getText(), this);
            }
        } else {
            play();
            if (callback != null) {
                callback.onClickResume(url, titleView.getText(), this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a sideways drag is handled here, seeking once the finger lifts; GSYVideoPlayer also
        // turns vertical drags into volume and brightness changes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && touchWidget && prepared && getWidth() > 0) {
            // A drag across the whole width moves by the whole length.
            int to = player.getCurrentPosition() + (int) ((event.getX() - downX) / getWidth() * player.getDuration());
            player.seekTo(Math.max(0, Math.min(to, player.getDuration())));
            if (callback != null) {
                callback.onTouchScreenSeekPosition(url, titleView.getText(), this);
            }
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        play();
        if (callback != null) {
            callback.onPrepared(url, titleView.getText(), this);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        startButton.pause();
        if (callback != null) {
            callback.onAutoComplete(url, titleView.getText(), this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        startButton.pause();
        if (callback != null) {
            callback.onPlayError(url, titleView.getText(), this);
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }
}
