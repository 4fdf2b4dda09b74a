package com.garmeto.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The BMI, advice and body-fat rules the guide, weight and detail screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	@Test
	public void bmiRoundsToOneDecimal() {
		// 70 / 1.75² = 22.857, rounded to 22.9. Height comes first here, weight first in the
		// string form.
		assertEquals(22.9f, AppUtils.calcBmi(175, 70), 0.001f);
		assertEquals("22.9", AppUtils.calcBmiFromStrings("70", "175"));
	}

	@Test
	public void adviceFollowsTheGenderRead() {
		// The gender comes from the prefs, so it is never the literal's own instance.
		String male = new String("男");
		assertEquals("欢迎光临\n胖子乐园", AppUtils.bmiDescription(30f, male));
		assertEquals("肥女无敌\n吃货威武", AppUtils.bmiDescription(30f, "女"));
		assertEquals("帅气唐三藏 横扫女儿国", AppUtils.bmiAdvice(19f, male));
		assertEquals("别太瘦 小心大波剩俩豆", AppUtils.bmiAdvice(17f, "女"));
	}

	@Test
	public void bodyFatByWaistWeightAndSex() {
		assertEquals("0.6", AppUtils.calcBodyFat("70", "80", "男"));
		assertEquals("12.9", AppUtils.calcBodyFat("70", "80", "女"));
		assertEquals("0.0", AppUtils.calcBodyFat("50", "80", "男"));
	}
}
