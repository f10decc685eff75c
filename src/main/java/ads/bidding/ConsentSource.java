/*
 * Lists seven IAB consent key names covering GDPR applicability, TCF consent strings, US Privacy
 * and GPP, and declares applyConsent for implementers to act on them with a Context.
 */
package ads.bidding;

import android.content.Context;

public interface ConsentSource {

    String[] consentKeys = {
            "IABConsent_SubjectToGDPR",
            "IABTCF_gdprApplies",
            "IABConsent_ConsentString",
            "IABTCF_TCString",
            "IABUSPrivacy_String",
            "IABGPP_HDR_GppString",
            "IABGPP_GppSID"
    };

    void applyConsent(Context ctx);
}
