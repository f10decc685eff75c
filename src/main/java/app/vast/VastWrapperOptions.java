/*
 * Holds three immutable booleans named followAdditionalWrappers, allowMultipleAds and
 * fallbackOnNoAd. Each is set once through the three-argument constructor, which both other
 * constructors delegate to. They are read through the getters or the public final fields.
 */
package app.vast;

import io.bidmachine.iab.vast.tags.VastXmlTag;

public class VastWrapperOptions {

    public final boolean followAdditionalWrappers;
    public final boolean allowMultipleAds;
    public final boolean fallbackOnNoAd;

    /**
     * Defaults every option to true.
     */
    public VastWrapperOptions() {
        this(true, true, true);
    }

    public boolean getAllowMultipleAds() {
        return allowMultipleAds;
    }

    public boolean getFallbackOnNoAd() {
        return fallbackOnNoAd;
    }

    public boolean getFollowAdditionalWrappers() {
        return followAdditionalWrappers;
    }

    /**
     * Passes true as the default for each attribute lookup, matching the no-argument constructor;
     * a tag with only allowMultipleAds set to false yields true, false, true.
     */
    public VastWrapperOptions(VastXmlTag vastXmlTag) {
        this(
                vastXmlTag.getBooleanAttributeValueByName("followAdditionalWrappers", true),
                vastXmlTag.getBooleanAttributeValueByName("allowMultipleAds", true),
                vastXmlTag.getBooleanAttributeValueByName("fallbackOnNoAd", true)
        );
    }

    public VastWrapperOptions(boolean followAdditionalWrappers, boolean allowMultipleAds, boolean fallbackOnNoAd) {
        this.followAdditionalWrappers = followAdditionalWrappers;
        this.allowMultipleAds = allowMultipleAds;
        this.fallbackOnNoAd = fallbackOnNoAd;
    }
}
