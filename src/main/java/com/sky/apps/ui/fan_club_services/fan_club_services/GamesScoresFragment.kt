/*
 * Lists the saved games for the club, read through the view model when the view is created. A
 * non-empty playGrid is shown as a vertical list through PlayGridAdapter. Otherwise the list is
 * hidden and the saved message text is shown in its place. The data is read once per view creation
 * and is not refreshed afterwards.
 */
package com.sky.apps.ui.fan_club_services.fan_club_services

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_game_scores.*

@AndroidEntryPoint
class GamesScoresFragment : BaseFragment() {
    private val viewModel:GamesScoresVm by viewModels()
    private val tag = GamesScoresFragment::class.java.simpleName
    lateinit var binding: GamesScoresBinding
    private val appConfig = AppConfig.getConfig()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ");
        initUI()
    }
    private fun initUI() {
        Log.d(tag, "initUI: ")
        val savedClubServices=viewModel.getSavedClubServices()
        // A null response, content or playGrid falls back to an empty list, which leads to the
        // hint branch below.
        var items=savedClubServices?.content?.playGrid?: ArrayList()
        if(items.isNotEmpty()) {
            val adapter = PlayGridAdapter(
                items
            )

            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
        }
        else{
            // This reads the saved data again, and the hint is left blank when there is no
            // message.
            hintTv.text=viewModel.getSavedClubServices()?.content?.message?.messageInfo?: ""
            hintTv.visibility=View.VISIBLE
            recyclerView.visibility=View.GONE
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.d(tag, "onCreateView: ")
        binding = GamesScoresBinding.inflate(inflater, container, false)
        return binding.root
    }
}
