package chartdata

/** A chart line's data set (MPAndroidChart's ILineDataSet). */
typealias LineDataSeries = com.github.mikephil.charting.interfaces.datasets.ILineDataSet
