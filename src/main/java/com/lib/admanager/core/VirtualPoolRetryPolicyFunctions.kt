/*
 * Top-level helpers that choose meta-quote refresh targets and collect lane sets for the virtual
 * pool, exposed to Java under the class name given here. Targets are deduplicated by adUnitId,
 * keeping the first one seen. Operational candidates rank ahead of virtual-pool ones, and the
 * played-target lookup applies only when mediation is 4.
 */
@file:JvmName("VirtualPoolRetryPolicyKt")

package com.lib.admanager.core

import com.lib.admanager.model.MetaQuoteRefreshTarget

/**
 * Keeps the first target for each adUnitId, in input order.
 */
internal fun operationalMetaQuoteTargets(
    operationalCandidates: List<MetaQuoteRefreshTarget>,
): List<MetaQuoteRefreshTarget> =
    operationalCandidates.distinctBy { it.adUnitId }

/**
 * operational + virtualPool の対象。
 * 重複 adUnitId は operational 優先で除く。
 */
internal fun advanceSelectionMetaQuoteTargets(
    operationalCandidates: List<MetaQuoteRefreshTarget>,
    virtualCandidates: List<MetaQuoteRefreshTarget>,
): List<MetaQuoteRefreshTarget> {
    val seen = HashSet<String>()
    val ordered = ArrayList<MetaQuoteRefreshTarget>()
    // HashSet.add returns false for an adUnitId already seen, so only its first occurrence is kept
    // and order is preserved.
    for (target in (operationalCandidates + virtualCandidates)) {
        if (seen.add(target.adUnitId)) ordered.add(target)
    }
    return ordered
}

/**
 * True only for mediation 1, 3 or 4.
 */
internal fun isVirtualPoolSerialMediation(mediation: Int): Boolean =
    mediation == 1 || mediation == 3 || mediation == 4

/**
 * mediation が 4 のときのみ、再生した adUnitId の対象を operational → virtualPool の順で探す。
 * それ以外の mediation では null。
 */
internal fun playedMetaQuoteRefreshTarget(
    mediation: Int,
    playedAdUnitId: String,
    operationalCandidates: List<MetaQuoteRefreshTarget>,
    virtualCandidates: List<MetaQuoteRefreshTarget>,
): MetaQuoteRefreshTarget? {
    if (mediation != 4) return null
    // An adUnitId present in both lists resolves to the operational entry.
    return operationalCandidates.find { it.adUnitId == playedAdUnitId }
        ?: virtualCandidates.find { it.adUnitId == playedAdUnitId }
}

/**
 * [isBusy] が true の候補の lane（[laneSelector] の値）を集める。
 */
internal fun <T> virtualPoolBusyMediations(
    candidates: List<T>,
    laneSelector: (T) -> Int,
    isBusy: (T) -> Boolean,
): Set<Int> =
    candidates
        .asSequence()
        .filter(isBusy)
        .map(laneSelector)
        .toSet()
