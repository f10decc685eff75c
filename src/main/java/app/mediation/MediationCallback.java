/*
 * Captures the context of one mediation request at construction, and when a is called, forwards
 * all of it with the outcome to the static MediationServiceImpl.c. The fields are public and
 * final. They are set once in the constructor and passed to c in the order they are declared. The
 * untyped message and error arguments are cast to String and MaxError, so passing any other type
 * throws ClassCastException.
 */
package app.mediation;

import com.applovin.impl.g4_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g_2;
import com.applovin.impl.q4;
import com.applovin.impl.r4_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

/**
 * Callback wrapper for mediation service responses.
 */
public final class MediationCallback implements g4_2.b_2 {
    public final MediationServiceImpl outer;
    public final long requestTime;
    public final g_2 mediationAdapter;
    public final String thirdPartyAdPlacementId;
    public final r4_2 parameters;
    public final MaxAdFormat adFormat;
    public final q4.a_2 requestListener;

    public MediationCallback(MediationServiceImpl outer,
                      long requestTime,
                      g_2 mediationAdapter,
                      String thirdPartyAdPlacementId,
                      r4_2 parameters,
                      MaxAdFormat adFormat,
                      q4.a_2 requestListener) {
        this.outer = outer;
        this.requestTime = requestTime;
        this.mediationAdapter = mediationAdapter;
        this.thirdPartyAdPlacementId = thirdPartyAdPlacementId;
        this.parameters = parameters;
        this.adFormat = adFormat;
        this.requestListener = requestListener;
    }

    @Override
    public final void a(boolean didLoad, Object logMessage, Object maxErrorWhenFailed) {
        // didLoad is passed through unchanged; a null logMessage or error passes the casts, since
        // casting null never fails.
        MediationServiceImpl.c(outer,
                requestTime,
                mediationAdapter,
                thirdPartyAdPlacementId,
                parameters,
                adFormat,
                requestListener,
                didLoad,
                (String) logMessage,
                (MaxError) maxErrorWhenFailed);
    }
}
