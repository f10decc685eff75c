/*
 * Fetches the current time over NTP (UDP port 123) from a fixed list of public servers, trying
 * them in order until one answers. getNtpTime walks the list through getNtpTimeFromServer, which
 * sends a 48-byte client request, makes up to two attempts that each wait up to five seconds, and
 * decodes the reply's transmit timestamp with NtpPacket. Any failure yields 0, so 0 means no
 * server replied. getNtpTimeAsync runs the same lookup on a separate thread and delivers the
 * result, possibly 0, on the main thread.
 */
package com.cynonor.goodreels.log.grouplog;

import android.os.Handler;
import android.os.Looper;

import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.ThreadFactoryUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

public class NTPClient {
    // NTP服务器列表（备用）
    public static final String[] ntpServers = {
            "time.apple.com",
            "time.google.com",
            "time.windows.com",
            "ntp.aliyun.com",
            "ntp.tencent.com",
            "pool.ntp.org"
    };

    public static long getNtpTime() {
        for (String server : ntpServers) {
            long time = getNtpTimeFromServer(server);
            // A non-positive value is the failure marker from getNtpTimeFromServer, so the loop
            // moves on to the next server.
            if (time > 0) {
                return time;
            }
        }
        return 0;
    }

    private static long getNtpTimeFromServer(String server) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(5000); // 设置5秒超时

            if (LogUtils.isDebuggable()) {
                LogUtils.w("[NRGroupLog] NTPClient  getNtpTimeFromServer from server " + server);
            }
            // 获取NTP服务器地址
            InetAddress address = InetAddress.getByName(server);

            // 创建NTP请求包
            NtpPacket requestPacket = new NtpPacket();
            // The same 48-byte array serves as the outgoing request here and later as the receive
            // buffer for the reply.
            byte[] requestData = requestPacket.getData();

            DatagramPacket requestDatagram = new DatagramPacket(
                    requestData,
                    requestData.length,
                    address,
                    123 // NTP端口
            );

            // 重试机制 (最多尝试2次)
            for (int retry = 0; retry < 2; retry++) {
                // Each attempt sends the request again and waits for a reply; a timeout on the
                // first attempt falls through to the second.
                try {
                    // 发送请求
                    socket.send(requestDatagram);

                    // 接收响应
                    DatagramPacket responseDatagram = new DatagramPacket(
                            requestData,
                            requestData.length
                    );
                    // Blocks for at most the five-second socket timeout, then throws
                    // SocketTimeoutException.
                    socket.receive(responseDatagram);

                    // 解析响应
                    NtpPacket responsePacket = new NtpPacket(responseDatagram.getData());
                    if (LogUtils.isDebuggable()) {
                        LogUtils.w("[NRGroupLog] NTPClient  response for server " + server + ", retry " + (retry + 1));
                    }
                    // Returns on the first reply received, so the second attempt runs only after a
                    // timeout.
                    return responsePacket.getTransmitTime();
                } catch (SocketTimeoutException e) {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.w("[NRGroupLog] NTPClient  Timeout for server " + server + ", retry " + (retry + 1));
                    }
                    // 如果是最后一次重试，则抛出异常
                    if (retry == 1) {
                        // After the second timeout the exception reaches the outer catch and the
                        // method returns 0; other I/O errors skip the retry entirely and go
                        // straight there.
                        throw e;
                    }
                }
            }
        } catch (Exception e) {
            if (LogUtils.isDebuggable()) {
                LogUtils.e("[NRGroupLog] NTPClient  Failed to get time from " + server + ": " + e.getMessage());
            }
        } finally {
            // Runs on every path, including the early return of a time, so each server lookup
            // releases its socket.
            if (socket != null && !socket.isClosed()) {
                socket.close();
            }
        }
        return 0;
    }

    /**
     * 获取NTP时间的回调接口
     */
    public interface OnTimeResultListener {
        void onTimeResult(long ntpTime);
    }

    public static void getNtpTimeAsync(OnTimeResultListener listener) {
        // All the blocking network work, up to the six servers in turn, happens on this thread,
        // never on the caller's.
        Thread thread = ThreadFactoryUtils.newSmallStackThread(() -> {
            long ntpTime = getNtpTime();
            if (listener != null) {
                // The result is posted to the main looper, so listeners may touch UI; with a null
                // listener the lookup still runs but its result is dropped.
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.onTimeResult(ntpTime);
                });
            }

        }, "NTPClient");
        thread.start();
    }

    // NTP数据包定义
    public static class NtpPacket {
        public byte[] data;

        /**
         * Builds a client request: only the first byte is set and the other 47 stay zero.
         */
        public NtpPacket() {
            // NTP数据包长度为48字节
            data = new byte[48];
            // 0x1B = 00011011，表示版本3，模式3(客户端)
            data[0] = 0x1B;
        }

        /**
         * Keeps the given array itself, so getTransmitTime reads whatever the received datagram
         * wrote into it.
         */
        public NtpPacket(byte[] data) {
            this.data = data;
        }

        /**
         * Reads bytes 40 to 47 big-endian as NTP seconds and a 32-bit fraction, then shifts from
         * the 1900 epoch to Unix milliseconds. For example, seconds 2208988801 and fraction
         * 0x80000000 give (1) * 1000 + 500 = 1500 ms after the Unix epoch.
         */
        public long getTransmitTime() {
            // 获取第40位字节(Transmit TimeStamp的整数部分)
            long seconds = 0;
            for (int i = 40; i <= 43; i++) {
                // Masking with 0xFF stops negative Java bytes from sign-extending and corrupting
                // the higher bits.
                seconds = (seconds << 8) | (data[i] & 0xFF);
            }

            // 获取第44位字节(Transmit TimeStamp的小数部分)
            long fraction = 0;
            for (int i = 44; i <= 47; i++) {
                fraction = (fraction << 8) | (data[i] & 0xFF);
            }

            // 转换为毫秒(seconds是从1900年1月1日开始的秒数)
            long timestamp = (seconds - 2208988800L) * 1000L + (fraction * 1000L) / 0x100000000L;

            if (LogUtils.isDebuggable()) {
                LogUtils.w("[NRGroupLog] NTPClient  TransmitTimeStamp " + timestamp);
            }

            return timestamp;
        }

        public byte[] getData() {
            return data;
        }
    }
}
