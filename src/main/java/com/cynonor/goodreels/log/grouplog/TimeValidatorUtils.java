/*
 * Measures the offset between the device clock and network time and stores it for use in log
 * timestamps. checkNetTme runs as a GnSchedulers background task. It takes network time from the
 * system network clock on API 33 and later, or from NTPClient otherwise, and computes local minus
 * network milliseconds. It persists that offset to SpData, hands it to NRGroupLog, and logs a
 * delta-sync event that compares it with the previously stored offset. getNtpTime is a separate
 * single-server, single-attempt NTP lookup that returns 0 on any failure.
 */
package com.cynonor.goodreels.log.grouplog;

import android.os.Build;

import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;


public class TimeValidatorUtils {


    /**
     * 校对服务器时间和本地时间的差值
     */
    public static void checkNetTme() {
        GnSchedulers.child(() -> {
            try {

                if (LogUtils.isDebuggable()) {
                    LogUtils.med("[LOG MULTI] start time: " + System.currentTimeMillis());
                }
                long netTime = 0L;
                // On API 33 and later, the system network time clock is used. Earlier versions use NTPClient, which
                // tries several servers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // When the system has no network time this call throws, and the catch below
                    // ends the task without storing anything.
                    netTime = android.os.SystemClock.currentNetworkTimeClock().millis();
                } else {
                    netTime = NTPClient.getNtpTime();
                }
                // A non-positive value is the failure result from NTPClient, so no offset is
                // stored and the previous one stays in effect.
                if (netTime <= 0l) {
                    return;
                }
                long localTime = System.currentTimeMillis();
                // Positive means the device clock is ahead: local 1,000,500 and network 1,000,000
                // give +500 ms.
                long timeDif = localTime - netTime;
                if (LogUtils.isDebuggable()) {
                    LogUtils.med("[LOG MULTI] localTime: " + localTime);
                    LogUtils.med("[LOG MULTI] serverTime: " + netTime);
                    LogUtils.med("[LOG MULTI] time Dif: " + timeDif + "ms");
                }
                //保留本地
                long oldDif = SpData.getTimeDif();

                SpData.setTimeDif(timeDif);

                NRGroupLog.getInstance().setTimeDif(timeDif);

                // An old value of -1 is treated as no earlier measurement, so only later syncs log
                // the change, for example new 500 and old 200 give a change of 300.
                if (oldDif != -1) {
                    NRTrackLog.INSTANCE.logDeltaSync(timeDif, timeDif - oldDif);
                }
            } catch (Exception e) {
                LogUtils.med("");
            }
        });


    }

    /**
     * 获取网络时间
     */
    public static long getNtpTime() {
        long netTime = 0L;
        try {
            DatagramSocket datagramSocket = new DatagramSocket();
            datagramSocket.setSoTimeout(5000);
            // Unlike NTPClient, this asks one fixed server and makes a single attempt, waiting at
            // most five seconds.
            InetAddress serverAddress = InetAddress.getByName("time.google.com");
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // Version 3

            DatagramPacket request = new DatagramPacket(buffer, buffer.length, serverAddress, 123);
            datagramSocket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            // The reply is written into the same buffer as the request, so the timestamp bytes at
            // 40 to 47 are read from the server's answer.
            datagramSocket.receive(response);

            long seconds = 0;
            for (int i = 40; i <= 43; i++) {
                seconds = (seconds << 8) | (buffer[i] & 0xFF);
            }
            long fraction = 0;
            for (int i = 44; i <= 47; i++) {
                fraction = (fraction << 8) | (buffer[i] & 0xFF);
            }

            // 将NTP时间戳转换为毫秒计算
            netTime = (seconds - 2208988800L) * 1000L + (fraction * 1000L) / 0x100000000L;

            datagramSocket.close();

            return netTime;
        } catch (Exception e) {
            LogUtils.e("Exception： " + e.getMessage());
            return netTime;
        }
    }

}
