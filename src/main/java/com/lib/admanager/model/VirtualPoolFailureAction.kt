/*
 * Lists the three actions a virtual pool can take after a failure.
 */
package com.lib.admanager.model

/** 虚拟池失败后的处理动作。 */
enum class VirtualPoolFailureAction {
    RETRY_CURRENT,
    CONTINUE_NEXT,
    FUSE_AND_CONTINUE,
}
