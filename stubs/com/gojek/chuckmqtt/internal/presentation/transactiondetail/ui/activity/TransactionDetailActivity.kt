// Stand-in for chuck-mqtt's transaction detail activity (the MQTT inspector, not served here): its
// toolbar (transaction type and status) over the detail screen.
package com.gojek.chuckmqtt.internal.presentation.transactiondetail.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gojek.chuckmqtt.R
import com.gojek.chuckmqtt.internal.presentation.transactiondetail.ui.fragment.TransactionDetailFragment

open class TransactionDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_detail)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.transaction_detail_container, TransactionDetailFragment())
                .commit()
        }
    }
}
