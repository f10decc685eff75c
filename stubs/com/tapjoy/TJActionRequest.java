// Stand-in for the Tapjoy offerwall SDK (not served): a purchase or reward request from content.
package com.tapjoy;

public interface TJActionRequest {
    void completed();

    void cancelled();
}
