package app.ui.binding

/** The generated binding of layout balance_item (container, the two cards and the alternate view). */
typealias BalanceItemBinding = com.telnorio.ewano.databinding.BalanceItemBinding
