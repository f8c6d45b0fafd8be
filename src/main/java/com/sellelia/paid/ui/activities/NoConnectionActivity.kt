package com.sellelia.paid.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sellelia.paid.R
import com.sellelia.paid.utils.ktx.getConnectionLiveData

/**
 * Shown by SelleLiaApp when connectivity drops; closes itself once a connection is back.
 */
class NoConnectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_connection)
        setObserver()
    }

    private fun setObserver() {
        getConnectionLiveData(this).observe(this) {
            if (it) {
                finish()
            }
        }
    }
}
