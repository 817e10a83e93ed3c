/*
 * Reads the new_year_theme_enable flag from the shared Firebase Remote Config instance to decide
 * whether the New Year period is active.
 */
package tj.somon.somontj.ui.home.compose.newyear

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.aldenex.core.extensions.orDefault

object NewYearHelper {
    
    fun isNewYearPeriod(): Boolean {
        val firebase = FirebaseRemoteConfig.getInstance()
        return firebase.getBoolean("new_year_theme_enable").orDefault(false)
        
    }
    
}
