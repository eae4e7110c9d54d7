/*
 * Supplies one ThemeFaceShakeFragment per category to the ViewPager2, in the order of the list
 * last submitted.
 */
package com.evvemex.challenge.views.activities.game.face

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evvemex.challenge.models.CategoryModel
import com.evvemex.challenge.views.fragments.face_shake.ThemeFaceShakeFragment

class MainViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fragmentManager, lifecycle) {

    private val listCategory = arrayListOf<CategoryModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(newData: List<CategoryModel>){
        listCategory.clear()
        listCategory.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Same as listCategory.size; an empty list gives no pages.
        return if (listCategory.isNotEmpty()) listCategory.size else 0
    }

    override fun createFragment(position: Int): Fragment {
        // position runs from 0 up to getItemCount, so the index stays in bounds.
        return ThemeFaceShakeFragment.newInstance(listCategory[position])
    }
}
