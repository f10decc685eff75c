// Stand-in for the Sobot support chat SDK (not served): a support ticket passed between screens.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class SobotUserTicketInfo implements Serializable {
}
