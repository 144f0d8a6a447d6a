/*
 * Runs one fragment transaction that hides the previous fragment and shows the next one, adding
 * the next one first if it is not in the manager yet.
 */
package app.main.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one fragment in a container and hides the one shown before; each fragment is added
 * once, tagged with its index.
 */
object FragmentSwitcher {
    @JvmStatic
    fun switchFragment(
        fm: FragmentManager, from: Fragment?, to: Fragment, containerId: Int, index: Int,
        allowStateLoss: Boolean
    ) {
        // When the same instance is passed as both fragments there is nothing to hide or show, so
        // no transaction is begun.
        if (from === to) return
        val transaction = fm.beginTransaction()
        if (from != null) transaction.hide(from)
        // The tag is the index as text. For example, index 2 gives tag "2", so
        // findFragmentByTag("2") can find that fragment later.
        if (to.isAdded) transaction.show(to) else transaction.add(containerId, to, index.toString())
        // commitAllowingStateLoss lets the switch run after the state is saved, but the change is
        // then lost if that state is restored. Plain commit throws in that case.
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }
}
