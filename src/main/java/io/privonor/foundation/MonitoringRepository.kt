package io.privonor.foundation

import io.privonor.johttp.JoHttp
import io.privonor.monitoring.SDKMonitoringMetadataProvider

class MonitoringRepository(val joHttp: JoHttp, val metadataProvider: MetadataProviderWrapper)

class MetadataProviderWrapper(val provider: SDKMonitoringMetadataProvider)
