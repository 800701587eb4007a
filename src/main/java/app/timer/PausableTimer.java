/*
 * Repeating timer driven by an Android Handler. start fires the work callback at once and posts a
 * delayed message; each message fires the callback again and posts the next one, until the state
 * leaves working. The state moves between stopped, working and paused, and stop releases the
 * handler and listener for good. Every public transition is synchronized, while the handler reads
 * the volatile state on its own thread. Elapsed-realtime stamps record when work began and how
 * long it sat paused.
 */
package app.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import app.bus.line.detail.LineDetailActListener;

public final class PausableTimer {

    /**
     * Delay in milliseconds between work events, also used as the step for skipping missed beats.
     */
    public final long interval;

    public TimerHandler handler;
    public TimerListener listener;

    /** 状态：
     * -1：已释放（不可用）
     *  0：初始化（不可用）
     *  1：停止
     *  2：工作
     *  3：暂停
     */
    public volatile int state;

    /** 开始或者恢复的真实时间戳 */
    public long startRealtime;
    /** 暂停的真实时间戳 */
    public long pauseRealtime;
    /** 累积暂停的时间 */
    public long accumulatedTime;

    public PausableTimer(long interval, TimerListener listener) {
        this.interval = interval;
        this.listener = listener;
        this.handler = new TimerHandler(this);
        this.state = 1;
    }

    /** 开始工作
     * @throws RuntimeException 如果定时器已经释放
     */
    public final synchronized void start() {
        // 已释放，不能执行动作
        if (state == -1) {
            throw new RuntimeException("定时器已释放，不能执行开始动作");
        }
        // 初始化/工作中，直接返回
        if (state == 0 || state == 2) {
            return;
        }
        // elapsedRealtime keeps counting through deep sleep and is not moved by wall-clock
        // changes.
        long currentTimeMillis = SystemClock.elapsedRealtime();
        // 记录开始/恢复的真实时间戳
        if (state == 1) {
            startRealtime = currentTimeMillis;
        } else {
            // Resuming adds the paused span to the total. For example, a pause at 5000 followed by
            // a resume at 8000 adds 3000.
            accumulatedTime += (currentTimeMillis - pauseRealtime);
        }
        // 设置为工作状态
        state = 2;
        // 开始计时
        if (handler != null) {
            // The first tick comes one full interval after the immediate callback below.
            handler.sendEmptyMessageDelayed(TimerHandler.MSG_INTERVAL, interval);
        }
        // 调度工作事件
        if (listener != null) {
            TimerListener listener = this.listener;
            ((LineDetailActListener) listener).activity.refreshBuses();
        }
    }

    /** 暂停工作
     * @throws RuntimeException 如果定时器已经释放
     */
    public final synchronized void pause() {
        // 已释放，不能执行动作
        if (state == -1) {
            throw new RuntimeException("定时器已释放，不能执行开始动作");
        }
        // 不是工作中，直接返回
        if (state != 2) {
            return;
        }
        // 记录暂停的真实时间戳
        pauseRealtime = SystemClock.elapsedRealtime();
        // 设置为暂停状态
        state = 3;
        // 停止计时
        if (handler != null) {
            // Removing the pending message stops the ticks; on resume, start posts a fresh one.
            handler.removeMessages(TimerHandler.MSG_INTERVAL);
        }
    }

    /** 停止，并释放资源 */
    public final synchronized void stop() {
        // 设置为已释放状态
        state = -1;
        // 停止计时
        if (handler != null) {
            handler.removeMessages(TimerHandler.MSG_INTERVAL);
        }
        // After release, start and pause throw on state -1. A message that is already being
        // handled returns early on its state check.
        handler = null;
        listener = null;
    }

    /** 重置 */
    public final synchronized void reset() {
        // Pausing first removes the pending tick so no callback fires after the reset. From paused
        // or stopped, the state is simply set back to stopped.
        if (state == 2) {
            pause();
        }
        state = 1;
        startRealtime = 0;
        pauseRealtime = 0;
        accumulatedTime = 0;
    }

    private static final class TimerHandler extends Handler {
        private static final int MSG_INTERVAL = 1;

        public final PausableTimer timer;

        public TimerHandler(PausableTimer timer) {
            super();
            this.timer = timer;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick that arrives after pause, stop or reset is ignored and posts nothing further,
            // which ends the chain.
            if (timer.state != 2) {
                return;
            }
            // 开始时间
            long startTimeMillis = SystemClock.elapsedRealtime();
            // 触发工作事件
            if (timer.listener != null) {
                ((LineDetailActListener) timer.listener).activity.refreshBuses();
            }
            /* 下个任务执行时间为预设间隔加上耗时后减去所有耗时，
               以保证每隔一段时间后，任务是规律的，而不会由于各种耽搁的累计，导致进度无限延迟，甚至等待下次时间间隔
            */
            long realInterval = timer.interval + startTimeMillis - SystemClock.elapsedRealtime();
            // 如果后续时间是负数，说明前面的耗时太长，那么每忽略一个间隔，就加上一个间隔
            while (realInterval < 0) {
                // With a 1000 ms interval and a 2500 ms callback, the delay starts at -1500 and
                // steps to -500, then 500. The next tick therefore lands on the beat grid instead
                // of firing immediately.
                realInterval += timer.interval;
            }
            // A 300 ms callback gives 1000 - 300 = 700, which keeps ticks 1000 ms apart from start
            // to start.
            sendEmptyMessageDelayed(MSG_INTERVAL, realInterval);
        }
    }

    /**
     * Empty listener type; the timer casts it to a concrete listener to reach the activity.
     */
    public interface TimerListener {
    }
}
