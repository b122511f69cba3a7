/*
 * Counts whole intervals since the epoch: with 30-second intervals, 95 seconds gives 95 / 30 = 3.
 */
package cn.telvobex.support.otp;

/**
 * 一次性密码的时间步：当前时间按intervalSeconds秒分段，段号即计数值。
 */
public class OtpClock {

    private final int intervalSeconds;

    public OtpClock(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public long getCurrentInterval() {
        return System.currentTimeMillis() / 1000 / intervalSeconds;
    }
}
