/*
 * Drives the panel with two self-rescheduling tasks on one main-thread handler. stepTask moves the
 * highlight one cell per tick, and lampTask swaps the two border images every LAMP_INTERVAL ms.
 * startGame resets the speed and starts stepping. tryToStop only records the target cell and sets
 * a flag; stepTask then slows down and stops once both the speed and the cell match. The lamp runs
 * while the view is attached to a window, and detaching cancels both tasks.
 */
package com.prilalin.myapplication.moudle.lottry.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;

/**
 * Lottery panel: eight prize cells round an empty middle, lit one after another clockwise from
 * the left middle cell. A game speeds up, and after tryToStop slows down and stops on the given
 * cell (0..7 in that order), then tells the listener. The border lamps blink meanwhile.
 */
public class LuckyMonkeyPanelView extends FrameLayout {

    /**
     * Delays in milliseconds between highlight steps; a smaller delay means a faster highlight.
     */
    private static final int DEFAULT_SPEED = 150;
    private static final int MIN_SPEED = 50;
    private static final int SPEED_STEP = 10;
    private static final int LAMP_INTERVAL = 300;

    @BindView(R.id.bg_1)
    ImageView bg_1;
    @BindView(R.id.bg_2)
    ImageView bg_2;
    @BindView(R.id.item1)
    LuckyMonkeyPanelItemView item1;
    @BindView(R.id.item2)
    LuckyMonkeyPanelItemView item2;
    @BindView(R.id.item3)
    LuckyMonkeyPanelItemView item3;
    @BindView(R.id.item4)
    LuckyMonkeyPanelItemView item4;
    @BindView(R.id.item6)
    LuckyMonkeyPanelItemView item6;
    @BindView(R.id.item7)
    LuckyMonkeyPanelItemView item7;
    @BindView(R.id.item8)
    LuckyMonkeyPanelItemView item8;
    @BindView(R.id.item9)
    LuckyMonkeyPanelItemView item9;

    /**
     * The eight cells in lighting order; an index into this array is the cell number that
     * tryToStop takes.
     */
    private final ItemView[] itemViews;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int currentIndex = 0;
    private int stayIndex = 0;
    /**
     * Delay before the next step, changed by SPEED_STEP on each tick.
     */
    private int currentSpeed = DEFAULT_SPEED;
    private boolean gameRunning = false;
    private boolean tryToStop = false;
    private LuckyMonkeyAnimationListener gameListener;

    public interface LuckyMonkeyAnimationListener {
        void onAnimationEnd();
    }

    private final Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            int previous = currentIndex;
            // Wraps from 7 back to 0 so the highlight keeps circling.
            currentIndex = (currentIndex + 1) % itemViews.length;
            // setFocus receives the index in itemViews, not an item number.
            itemViews[previous].setFocus(false, previous);
            itemViews[currentIndex].setFocus(true, currentIndex);
            if (tryToStop) {
                currentSpeed += SPEED_STEP;
                // Example: stopping from the 50 ms floor takes ten steps to climb back to 150; the
                // game then ends as soon as the highlight lands on stayIndex, at most seven
                // further steps, each 10 ms slower.
                if (currentSpeed >= DEFAULT_SPEED && currentIndex == stayIndex) {
                    gameRunning = false;
                    if (gameListener != null) {
                        gameListener.onAnimationEnd();
                    }
                    // Returning without posting again ends the loop and leaves the last cell
                    // highlighted.
                    return;
                }
            } else {
                // Speeds up by 10 ms per step, down to the 50 ms floor.
                currentSpeed = Math.max(MIN_SPEED, currentSpeed - SPEED_STEP);
            }
            handler.postDelayed(this, currentSpeed);
        }
    };

    private final Runnable lampTask = new Runnable() {
        @Override
        public void run() {
            // Each tick shows bg_2 whenever bg_1 was shown and the reverse, so the two images
            // alternate.
            boolean first = bg_1.getVisibility() == VISIBLE;
            bg_1.setVisibility(first ? GONE : VISIBLE);
            bg_2.setVisibility(first ? VISIBLE : GONE);
            handler.postDelayed(this, LAMP_INTERVAL);
        }
    };

    public LuckyMonkeyPanelView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_lucky_monkey_panel, this);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because the item fields are null before it; the array
        // order, not the ids, decides the lighting order.
        itemViews = new ItemView[]{item4, item1, item2, item3, item6, item9, item8, item7};
    }

    public void setGameListener(LuckyMonkeyAnimationListener listener) {
        this.gameListener = listener;
    }

    public boolean isGameRunning() {
        return gameRunning;
    }

    public void startGame() {
        gameRunning = true;
        tryToStop = false;
        currentSpeed = DEFAULT_SPEED;
        // Removing any pending step first keeps a restart from running two step loops at once.
        handler.removeCallbacks(stepTask);
        handler.postDelayed(stepTask, currentSpeed);
    }

    /**
     * Slows the running game down to stop on cell position (taken modulo 8).
     */
    public void tryToStop(int position) {
        // The double modulo maps negative input into 0..7 too; for example, -1 becomes 7 and 10
        // becomes 2.
        stayIndex = ((position % itemViews.length) + itemViews.length) % itemViews.length;
        // startGame clears this flag, so tryToStop must be called after startGame to have any
        // effect.
        tryToStop = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removed before posting so repeated attaches never leave two lamp loops running.
        handler.removeCallbacks(lampTask);
        handler.postDelayed(lampTask, LAMP_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(lampTask);
        handler.removeCallbacks(stepTask);
        // A game cut short this way never calls the listener.
        gameRunning = false;
        super.onDetachedFromWindow();
    }
}
