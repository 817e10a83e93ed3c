package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

// Неизвестный тип блока.
@Serializable
object UnknownBlockDto : AdvertBlockDto()
