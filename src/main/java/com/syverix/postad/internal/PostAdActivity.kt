/*
 * Hilt entry-point activity that only inflates its view-binding layout and sets it as the content
 * view.
 */
package com.syverix.postad.internal

import android.os.Bundle
import com.syverix.postad.databinding.ActivityPostAdBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class PostAdActivity : Hilt_PostAdActivity() {

    private lateinit var binding: ActivityPostAdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is lateinit, so it must be assigned here before anything reads it.
        binding = ActivityPostAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
