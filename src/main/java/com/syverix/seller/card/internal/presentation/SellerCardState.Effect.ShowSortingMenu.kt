package com.syverix.seller.card.internal.presentation
