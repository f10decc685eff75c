/*
 * Implementers must supply getCampaigns and initFailed; initSuccess is optional because its
 * default does nothing.
 */
package com.lib.admanager.utils;

/**
 * Result of initialising the Privonor (Playtime) offerwall for a page: the campaign list as JSON,
 * or the init failure.
 */
public interface IPrivonorGetCampaigns {
    void getCampaigns(String campaignsJson);

    /** Init finished after nano ns; pages that only want the campaigns ignore it. */
    default void initSuccess(long nano) {
    }

    void initFailed(String error);
}
