package com.syverix.sellercabinet.ui.screen.promotion.packages

/** Server id of a promotion package. */
typealias PackageId = Long

/** Server id of an advert. */
typealias ProductId = Long
