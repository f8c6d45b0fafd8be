/*
 * Shows the full list of challenges handed over in the launching Intent, picking the title and
 * adapter from a type string in the extras. Paused entries use an adapter that calls back into
 * restore, which opens a full-screen dialog whose buttons send an archive-or-restore request
 * through the shared PlayViewModel. The result comes back on archiveLive, which is observed before
 * the extras are read; on success the activity shows the message, broadcasts the result and closes
 * itself.
 */
package com.sellelia.paid.ui.activities.see_all_history

import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivitySeeAllHistoryBinding
import com.sellelia.paid.databinding.DialogRestoreBinding
import com.sellelia.paid.model.request.ArchiveRestoreRequest
import com.sellelia.paid.model.response.ArchiveRestoreResponse
import com.sellelia.paid.model.response.ChallengeResponse.ChallengeData
import com.sellelia.paid.ui.fragments.dashboard.discover.play.ActiveSquadsAdapter
import com.sellelia.paid.ui.fragments.dashboard.discover.play.ArchiveSoloAdapter
import com.sellelia.paid.ui.fragments.dashboard.discover.play.ArchiveSoloAdapter.ArchiveClickManager
import com.sellelia.paid.ui.fragments.dashboard.discover.play.PlayViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class SeeAllHistoryActivity : Hilt_SeeAllHistoryActivity() , ArchiveClickManager {

    lateinit var viewBinding : ActivitySeeAllHistoryBinding
    /**
     * Holds the Intent extras read in onCreate; it is assigned there and not read anywhere else.
     */
    lateinit var bundle: Bundle
    private val challengeViewModel by viewModels<PlayViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back arrow in the toolbar is made visible and simply finishes the activity.
        viewBinding = ActivitySeeAllHistoryBinding.inflate(layoutInflater).apply {
            tlSeeAllHistory.ivBack.apply {
                visibilityVisible()
                setOnClickListener {
                   finish()
                }
            }
        }
        setContentView(viewBinding.root)

        setObserver()

        // The launcher must pass extras, because the !! throws when the Intent carries none.
        bundle = intent.extras!!
        viewBinding.apply {

            // LIST carries the serialized ArrayList of ChallengeData, and TYPE selects one of the
            // four branches below; when TYPE matches none of them, no adapter is set and the title
            // stays unchanged.
            val list = bundle.getSerializable(SuperConstants.SeeAllHistoryConstants.LIST.value) as ArrayList<ChallengeData>
            val type = bundle.getString(SuperConstants.SeeAllHistoryConstants.TYPE.value)

            if(type == SuperConstants.SeeAllHistoryConstants.COMPLETE_SOLO.value){

                tlSeeAllHistory.tvTitle.text = getString(R.string.completed_solo_challenges)
                rvSeeAllHistory.layoutManager = LinearLayoutManager(this@SeeAllHistoryActivity)
                // The completed solo and completed squad branches build the same
                // ActiveSquadsAdapter with the same flags and differ only in their title.
                rvSeeAllHistory.adapter = ActiveSquadsAdapter(list, true , false)
            }else if(type == SuperConstants.SeeAllHistoryConstants.COMPLETE_SQUAD.value){

                tlSeeAllHistory.tvTitle.text = getString(R.string.completed_squad_challenges)
                rvSeeAllHistory.layoutManager = LinearLayoutManager(this@SeeAllHistoryActivity)
                rvSeeAllHistory.adapter = ActiveSquadsAdapter(list, true , false)
            }else if(type == SuperConstants.SeeAllHistoryConstants.PAUSED_SOLO.value){

                tlSeeAllHistory.tvTitle.text = getString(R.string.paused_solo_challenges)
                rvSeeAllHistory.layoutManager = LinearLayoutManager(this@SeeAllHistoryActivity)
                // ArchiveSoloAdapter gets this activity as its ArchiveClickManager, so a click on
                // a paused entry reaches restore(id).
                rvSeeAllHistory.adapter = ArchiveSoloAdapter(list,this@SeeAllHistoryActivity  , false)
            }else if(type == SuperConstants.SeeAllHistoryConstants.PAUSED_SQUAD.value){

                tlSeeAllHistory.tvTitle.text = getString(R.string.paused_squad_challenges)
                rvSeeAllHistory.layoutManager = LinearLayoutManager(this@SeeAllHistoryActivity)
                rvSeeAllHistory.adapter = ArchiveSoloAdapter(list,this@SeeAllHistoryActivity , false)
            }

        }

    }

    private fun restoreDialog(id : Int){
        val dialog = Dialog(this@SeeAllHistoryActivity)
        val binding: DialogRestoreBinding = DialogRestoreBinding.inflate(LayoutInflater.from(this))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // The window background becomes a fully transparent color, so only the dialog layout
        // itself is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        // The layout params are sized to the display's full width and height in pixels, as
        // reported by defaultDisplay.getSize, so the dialog fills the screen.
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y

        lp.width = width
        lp.height = height

        dialog.window!!.attributes = lp

        binding.apply {

            iconClose.setOnClickListener {
                dialog.dismiss()
            }
            btExpandedActionButton.setOnClickListener {
                // Both action buttons send the same id as a string and differ only in the second
                // flag of ArchiveRestoreRequest. The dialog closes at once, and the outcome
                // arrives later through archiveLive.
                challengeViewModel.archiveOrRestore(id.toString() , ArchiveRestoreRequest(false , false))
                dialog.dismiss()
            }

            tvNoArchive.setOnClickListener {
                challengeViewModel.archiveOrRestore(id.toString() , ArchiveRestoreRequest(false , true))
                dialog.dismiss()
            }
        }

        dialog.show()
    }


    /**
     * This is the ArchiveClickManager callback, and it only opens the restore dialog for the given
     * id.
     */
    override fun restore(id: Int) {
        restoreDialog(id)
    }

    fun setObserver(){

        challengeViewModel.archiveLive.observe(this, EventObserver {
            // The loader follows each emission's isLoading flag, which the !! requires to be
            // non-null.
            loaderManager(it.isLoading!!)

            if (it.success == true) {
                // A successful emission is expected to carry an ArchiveRestoreResponse, whose data
                // supplies both the toast message and the broadcast result.
                val resp = it.response as ArchiveRestoreResponse
                showCustomToast(
                    resp.data.message)

                // Notify listeners that the challenge was restored
                val intent = Intent(SuperConstants.BroadcastEnums.SEE_ALL_RESTORE.value)
                // The result travels under the "data" extra as a Serializable, and the activity
                // closes after sending it.
                intent.putExtra("data", resp.data.result as Serializable)
                this.sendBroadcast(intent)
                finish()
            }
        })
    }
}
