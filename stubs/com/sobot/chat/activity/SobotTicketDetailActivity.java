// Stand-in for the Sobot support chat SDK (not served): the ticket detail screen; with no chat
// service behind it, it shows an empty page.
package com.sobot.chat.activity;

import android.app.Activity;

public class SobotTicketDetailActivity extends Activity {
}
