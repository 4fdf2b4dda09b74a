/*
 * Checks that ChartActivity, opened with type extra "2", reads the weight rows (info type 302)
 * stored locally and gives their dates to its ChartView as x labels and their readings as values,
 * in date order.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BodyInfo;
import com.garmeto.view.ChartView;

@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {

	@Test
	public void handsTheRecordsItReadsToItsChart() {
		Context app = RuntimeEnvironment.getApplication();
		DatabaseManager database = new DatabaseManager(app);
		// Values stay strings as stored, so 71.5 must reach the chart as "71.5"; the labels here
		// are raw yyyyMMdd dates, not reformatted.
		String[][] weights = { { "20240101", "72" }, { "20240102", "71.5" } };
		for (String[] weight : weights) {
			BodyInfo info = new BodyInfo();
			info.type = "302";
			info.date = weight[0];
			info.description = weight[1];
			database.insertInfo(info);
		}

		ChartActivity activity = Robolectric.buildActivity(ChartActivity.class,
				new Intent(app, ChartActivity.class).putExtra("type", "2")).setup().get();

		ChartView chart = (ChartView) activity.findViewById(R.id.chartView);
		assertArrayEquals(new String[] { "20240101", "20240102" }, chart.xLabels);
		assertArrayEquals(new String[] { "72", "71.5" }, chart.values);
	}
}
