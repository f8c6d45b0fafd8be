/*
 * Hosts a navigation graph whose start fragment is chosen from the launching intent's extras, and
 * drives the toolbar and navigation from ScienceCardViewModel. onCreate inflates the binding,
 * styles the toolbar and picks the start destination through setNavigationGraph. It then registers
 * the observers and only after that sets the content view. The view model sends title states and
 * navigation requests that push the detail fragment with a bundle. Back presses pop the navigation
 * stack first and use the default handling only when nothing is left to pop.
 */
package com.sellelia.paid.ui.activities.science_card

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityScienceCardBinding
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * This activity contains the science card fragment and the science card detail fragment,
 * which are navigated through this activity's own navigation graph.
 */
@AndroidEntryPoint
class ScienceCardActivity : Hilt_ScienceCardActivity() {
    private var navController: NavController? = null
    private lateinit var navHostFragment: NavHostFragment
    private val viewModel by viewModels<ScienceCardViewModel>()

    // view Binding
    lateinit var viewBinding: ActivityScienceCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityScienceCardBinding.inflate(layoutInflater)

        // The toolbar's root layout gets a white background and the back arrow is shown; tapping
        // the arrow goes through the overridden onBackPressed, so it pops fragments before leaving
        // the activity.
        viewBinding.tlScienceCard.rlTlSuper.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.white
            )
        )
        viewBinding.tlScienceCard.ivBack.visibilityVisible()
        viewBinding.tlScienceCard.ivBack.setOnClickListener {
            onBackPressed()
        }

        // 1. initialize
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container_science_card) as NavHostFragment
        navController = navHostFragment.navController

        // 2. check for different types of intent extras
        intent.extras?.let {
            // The activity opens directly on the detail screen only when the destination extra
            // equals RECYCLER_SCIENCE_CARD; any other value or a missing key starts on the list
            // fragment.
            if (it.getString(SuperConstants.ScienceCard.SCIENCE_CARD_DEST.value) == SuperConstants.ScienceCard.RECYCLER_SCIENCE_CARD.value) {
                val scienceCardId =
                    it.getString(SuperConstants.ScienceCard.SCIENCE_CARD_ID.value, "")
                setNavigationGraph(
                    R.id.scienceCardDetailFragment,
                    scienceCardId
                )
            } else {
                setNavigationGraph(R.id.scienceCardFragment, null)
            }
        } ?: run {
            // An intent with no extras at all also starts on the list fragment.
            setNavigationGraph(R.id.scienceCardFragment, null)
        }

        // 3. Set up observers for the toolbar title and navigation to the detail screen
        setObservers()

        setContentView(viewBinding.root)
    }

    // Set graph according to which fragment activity dest  is set
    private fun setNavigationGraph(destinationId: Int, scienceCardId: String?) {
        // Inflates a fresh graph, overrides its start destination and, when an id is given, adds
        // it as the default value of the SCIENCE_CARD_ID argument, so the start fragment can read
        // it without a navigate call; if navController is null nothing is set.
        navController?.navInflater?.inflate(R.navigation.nav_graph_science_card)?.apply {
            setStartDestination(destinationId)
            scienceCardId?.let {
                val scienceCardIdArgument =
                    NavArgument.Builder().setDefaultValue(scienceCardId).build()
                addArgument(
                    SuperConstants.ScienceCard.SCIENCE_CARD_ID.value,
                    scienceCardIdArgument
                )
            }
        }?.let {
            // Assigning the graph replaces any existing back stack with the new start destination.
            navController?.graph = it
        }
    }

    private fun setObservers() {
        viewModel.toolbarTitleScienceCardLive.observe(this, Observer {
            viewBinding.tlScienceCard.tvTitle.text = it.message
        })

        // Only a recycler_name equal to RECYCLER_SCIENCE_CARD triggers navigation; a null or
        // different name is ignored, and data.bundle becomes the detail fragment's arguments.
        viewModel.scienceCardActivityUiLive.observe(this, EventObserver { data ->
            data.recycler_name?.let {
                if (it == SuperConstants.ScienceCard.RECYCLER_SCIENCE_CARD.value) {
                    navController?.navigate(
                        R.id.scienceCardDetailFragment, data.bundle
                    )
                }
            }
        })
    }

    override fun onBackPressed() {
        // navigateUp returns false at the start destination, and a null controller gives null; the
        // != true check sends both cases to the default back handling.
        if (navController?.navigateUp() != true) {
            super.onBackPressed()
        }
    }
}
