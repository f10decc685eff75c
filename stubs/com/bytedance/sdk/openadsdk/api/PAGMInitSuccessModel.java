// Stand-in for Pangle (pag-sdk, not served): what a successful init reports.
package com.bytedance.sdk.openadsdk.api;

public class PAGMInitSuccessModel {
}
