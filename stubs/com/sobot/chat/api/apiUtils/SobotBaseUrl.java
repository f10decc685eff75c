// Stand-in for the Sobot support chat SDK (not served): the API host setting.
package com.sobot.chat.api.apiUtils;

public final class SobotBaseUrl {
    private static String apiHost;

    public static void setApi_Host(String host) {
        apiHost = host;
    }
}
