package com.cynonor.goodreels.cache

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * 一个数据源工厂，用于创建一个包装 DataSource 的实例。
 * 这个包装过的 DataSource 能够处理 "local://" 协议的 URI。
 * 当遇到这种特殊的 URI 时，它会短路所有操作。
 */
class IgnoreLocalKeyDataSourceFactory(private val baseFactory: DataSource.Factory) :
    DataSource.Factory {

    /**
     * Each call makes a new real source and a new wrapper, so the local flag is never shared
     * between instances.
     */
    override fun createDataSource(): DataSource {
        // 1. 从传入的基础工厂中，创建真正的 DataSource 实例。
        val realDataSource = baseFactory.createDataSource()

        // 2. 返回一个代理对象 (DataSource)，它包装了真实的 DataSource。
        return object : DataSource {
            // 用于标记当前打开的连接是否为 "local://"
            @Volatile
            private var isLocal = false

            override fun open(dataSpec: DataSpec): Long {
                // Set again on every open. read, close and getResponseHeaders follow the most
                // recent open. Volatile makes the write visible if those calls run on another
                // thread.
                isLocal = dataSpec.uri.scheme == "local"
                // 如果是 local://，不执行真实的 open 操作，直接返回。
                // 如果不是，则将控制权交给真实的 DataSource。
                return if (isLocal) 0 else realDataSource.open(dataSpec)
            }

            override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
                // 如果是 local://，直接返回 EOF (end of file)。
                // 否则，交给真实的 DataSource 处理。
                return if (isLocal) C.RESULT_END_OF_INPUT else realDataSource.read(buffer, offset, length)
            }

            override fun close() {
                // 如果是 local://，则没有需要关闭的流。
                // 否则，交给真实的 DataSource 关闭。
                if (!isLocal) {
                    realDataSource.close()
                }
            }

            // 以下是 DataSource 接口必须实现的方法，将它们委托给真实的 DataSource
            override fun getUri(): Uri? {
                // Always delegates, even after a local open.
                return realDataSource.uri
            }

            override fun addTransferListener(transferListener: TransferListener) {
                // Registered only on the real source. Local opens go through no transfer on it.
                realDataSource.addTransferListener(transferListener)
            }

            override fun getResponseHeaders(): Map<String, List<String>> {
                // 对于 local://，返回空 Map。
                return if (isLocal) emptyMap() else realDataSource.responseHeaders
            }
        }
    }
}
