package tj.somon.somontj.di

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

/**
 * Keeps one Cicerone (router and navigator holder) per container tag, so a nested flow navigates
 * within its own stack and finds the same stack again after its fragment is recreated.
 */
class LocalCiceroneHolder {

    private val containers = HashMap<String, Cicerone<Router>>()

    fun getCicerone(containerTag: String): Cicerone<Router> =
        containers.getOrPut(containerTag) { Cicerone.create() }
}
