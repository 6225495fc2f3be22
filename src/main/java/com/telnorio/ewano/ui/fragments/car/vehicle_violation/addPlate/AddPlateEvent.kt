package com.telnorio.ewano.ui.fragments.car.vehicle_violation.addPlate

/** A one-shot event of the add-plate form (AddPlateVM.events). */
sealed class AddPlateEvent
