/*
 * Pairs an integer position with a plate id, and both fields can be reassigned.
 */
package com.telnorio.ewano.core.data.source.entity.car

data class UpdatePlateModel(var position:Int,
                            var plateId:String = "")
