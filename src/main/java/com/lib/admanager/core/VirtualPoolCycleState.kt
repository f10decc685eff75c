/*
 * Tracks candidate lists per lane for the current virtual-pool cycle, guarded by a generation
 * counter and an active flag. Callers take a generation from reset() and pass it to later calls.
 * Once reset() or close() bumps the generation, calls carrying the old value are refused or return
 * null. Every method except the active getter synchronizes on this instance.
 */
package com.lib.admanager.core

internal class VirtualPoolCycleState<T> {
    @Volatile
    private var generation = 0

    private val candidates = LinkedHashMap<Int, List<T>>()

    @Volatile
    private var isActive = true

    val laneKeys: List<Int>
        @Synchronized
        get() = candidates.keys.toList()

    val active: Boolean
        get() = isActive

    @Synchronized
    fun addCandidates(
        cycleGeneration: Int,
        candidates: List<T>,
        laneSelector: (T) -> Int,
    ): Boolean {
        // A stale generation, a closed state or an empty list changes nothing and returns false.
        if (!isCurrent(cycleGeneration) || candidates.isEmpty()) return false
        // groupBy keeps input order inside each lane; an existing lane key is replaced, not
        // merged.
        this.candidates.putAll(
            candidates.groupBy(laneSelector).mapValues { (_, lane) -> lane.toList() }
        )
        return this.candidates.isNotEmpty()
    }

    @Synchronized
    fun removeLane(laneKey: Int, cycleGeneration: Int): Boolean {
        if (!isCurrent(cycleGeneration) || !candidates.containsKey(laneKey)) return false
        candidates.remove(laneKey)
        // True only when this removal left no lanes, e.g. lanes {1,3}: removing 1 gives false,
        // then removing 3 gives true.
        return candidates.isEmpty()
    }

    @Synchronized
    fun candidateAt(laneKey: Int, index: Int, cycleGeneration: Int): T? {
        if (!isCurrent(cycleGeneration)) return null
        return candidates[laneKey]?.getOrNull(index)
    }

    @Synchronized
    fun isCurrent(cycleGeneration: Int): Boolean =
        isActive && generation == cycleGeneration

    @Synchronized
    fun close() {
        isActive = false
        // Bumping here makes every issued generation stale, so open() alone cannot revive it and
        // reset() must supply a new one.
        generation++
        candidates.clear()
    }

    @Synchronized
    fun reset(): Int {
        // Unlike close(), isActive is left as is, so a closed state stays closed until open().
        generation++
        candidates.clear()
        return generation
    }

    /** 非アクティブからアクティブに戻したときだけ true */
    @Synchronized
    fun open(): Boolean {
        if (isActive) return false
        isActive = true
        return true
    }

    @Synchronized
    fun hasLane(laneKey: Int): Boolean = isActive && candidates.containsKey(laneKey)
}
