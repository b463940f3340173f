/*
 * Hosts one calculator screen, chosen by an integer section id that arrives in the launching
 * Intent's extras along with the section's name, description, color index and pro flag. onCreate
 * reads those extras and works out the section's two color resources, writing them into the same
 * Bundle. It then builds the matching fragment in the large switch, hands it that Bundle as its
 * arguments and places it in the content frame. Access is then gated: either the floating button
 * is set up, or a blocking overlay offers the purchase or closes the screen. The section name and
 * description sit in static fields so the static nested dialog opened from the title can show them
 * and search the web for the name.
 */
package com.belledex.easy4me.Main.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.b.a.a.a.h;
import com.belledex.easy4me.Main.BaseActivity;
import com.belledex.easy4me.Main.MainActivity;
import com.belledex.easy4me.Main.util.ColorUtils;
import com.belledex.easy4me.calc.ArithmeticCalculator;
import com.belledex.easy4me.calc.AudioSizeFragment;
import com.belledex.easy4me.calc.BatteryChargeCalculator;
import com.belledex.easy4me.calc.BmiCalculator;
import com.belledex.easy4me.calc.BoxRatio;
import com.belledex.easy4me.calc.CollectionOdds;
import com.belledex.easy4me.calc.CostCalculator;
import com.belledex.easy4me.calc.DegreeMinuteSecondConverter;
import com.belledex.easy4me.calc.DigitProductCalc;
import com.belledex.easy4me.calc.DigitSumCalc;
import com.belledex.easy4me.calc.DimensionRatio;
import com.belledex.easy4me.calc.EncodingCalculator;
import com.belledex.easy4me.calc.FreeFallCalculator;
import com.belledex.easy4me.calc.FuelCalculator;
import com.belledex.easy4me.calc.GearCalculator;
import com.belledex.easy4me.calc.GoldenRatioCalculator;
import com.belledex.easy4me.calc.HashCalculator;
import com.belledex.easy4me.calc.HumidityCalc;
import com.belledex.easy4me.calc.ImageSizeFragment;
import com.belledex.easy4me.calc.MemoryBandwidthFragment;
import com.belledex.easy4me.calc.PasswordGenerator;
import com.belledex.easy4me.calc.PercentCalc;
import com.belledex.easy4me.calc.PercentCalculator;
import com.belledex.easy4me.calc.PercentGrowth;
import com.belledex.easy4me.calc.PowerCostCalculator;
import com.belledex.easy4me.calc.PowerCostCalculator2;
import com.belledex.easy4me.calc.PowerEfficiency;
import com.belledex.easy4me.calc.PriceComparison;
import com.belledex.easy4me.calc.Projectile;
import com.belledex.easy4me.calc.RandomDigits;
import com.belledex.easy4me.calc.RectangleRatio;
import com.belledex.easy4me.calc.ScreenCalculator;
import com.belledex.easy4me.calc.SpeechLeetConverter;
import com.belledex.easy4me.calc.SpeedCalculator;
import com.belledex.easy4me.calc.SpeedCalculator2;
import com.belledex.easy4me.geometry.Astroid;
import com.belledex.easy4me.geometry.Hemisphere;
import com.belledex.easy4me.calc.SubnetCalculator;
import com.belledex.easy4me.calc.VideoSizeFragment;
import com.belledex.easy4me.units.AccelerationCalculator;
import com.belledex.easy4me.units.AngleConverter;
import com.belledex.easy4me.units.AreaConverter;
import com.belledex.easy4me.units.CurrencyCalculator;
import com.belledex.easy4me.units.DataSizeConverter;
import com.belledex.easy4me.units.EnergyConverter;
import com.belledex.easy4me.units.ForceConverter;
import com.belledex.easy4me.units.FrequencyConverter;
import com.belledex.easy4me.units.IlluminanceCalculator;
import com.belledex.easy4me.units.LengthConverter;
import com.belledex.easy4me.units.MassConverter;
import com.belledex.easy4me.units.NumberBaseConverter;
import com.belledex.easy4me.units.PowerConverter;
import com.belledex.easy4me.units.PressureCalculator;
import com.belledex.easy4me.units.RadioactivityConverter;
import com.belledex.easy4me.units.SpeedConverter;
import com.belledex.easy4me.units.TemperatureConverter;
import com.belledex.easy4me.units.TemperatureDifferenceConverter;
import com.belledex.easy4me.units.TimeConverter;
import com.belledex.easy4me.units.VolumeConverter;
import com.belledex.easy4me.geometry.ArchimedeanSolidFragment;
import com.belledex.easy4me.geometry.BellNumberCalculator;
import com.belledex.easy4me.geometry.BinomialCalculator;
import com.belledex.easy4me.geometry.CapsuleCalc;
import com.belledex.easy4me.geometry.CatalanCalculator;
import com.belledex.easy4me.geometry.CircleFragment;
import com.belledex.easy4me.geometry.ComplexCalculator;
import com.belledex.easy4me.geometry.ConeCalc;
import com.belledex.easy4me.geometry.CubeCalculator;
import com.belledex.easy4me.geometry.RightWedge;
import com.belledex.easy4me.geometry.CuboidCalculator;
import com.belledex.easy4me.geometry.CylinderCalculator;
import com.belledex.easy4me.geometry.DivisionCalculator;
import com.belledex.easy4me.geometry.DivisorPairFormulas;
import com.belledex.easy4me.geometry.DivisorSumFormulas;
import com.belledex.easy4me.geometry.Dodecahedron;
import com.belledex.easy4me.geometry.TruncatedIcosahedron;
import com.belledex.easy4me.geometry.IcosahedronCalculator;
import com.belledex.easy4me.geometry.Ellipse;
import com.belledex.easy4me.geometry.Ellipsoid;
import com.belledex.easy4me.geometry.EquilateralTriangle;
import com.belledex.easy4me.geometry.Factorial;
import com.belledex.easy4me.geometry.FactorialCalculator;
import com.belledex.easy4me.geometry.FermatNumber;
import com.belledex.easy4me.geometry.FrustumCalc;
import com.belledex.easy4me.geometry.GcdLcmCalc;
import com.belledex.easy4me.geometry.HexagonCalculator;
import com.belledex.easy4me.geometry.HexagonalPrism;
import com.belledex.easy4me.geometry.SnubDodecahedron;
import com.belledex.easy4me.geometry.IntegerSumRangeFormulas;
import com.belledex.easy4me.geometry.IsoscelesTriangle;
import com.belledex.easy4me.geometry.LinearFunction;
import com.belledex.easy4me.geometry.LogarithmCalculator;
import com.belledex.easy4me.geometry.LychrelCalculator;
import com.belledex.easy4me.geometry.TruncatedCube;
import com.belledex.easy4me.geometry.MultiplesList;
import com.belledex.easy4me.geometry.NumberSequence;
import com.belledex.easy4me.geometry.Octagon;
import com.belledex.easy4me.geometry.Octahedron;
import com.belledex.easy4me.geometry.PalindromeIteration;
import com.belledex.easy4me.geometry.Parabola;
import com.belledex.easy4me.geometry.ParallelepipedVolume;
import com.belledex.easy4me.geometry.Pentagon;
import com.belledex.easy4me.geometry.PentagonAngles;
import com.belledex.easy4me.geometry.TruncatedIcosidodecahedron;
import com.belledex.easy4me.geometry.PointPairFragment;
import com.belledex.easy4me.geometry.Polyhedron;
import com.belledex.easy4me.geometry.PolyhedronByEdge;
import com.belledex.easy4me.geometry.PolyhedronCalculator;
import com.belledex.easy4me.geometry.PolyhedronFormulas;
import com.belledex.easy4me.geometry.PolyhedronFragment;
import com.belledex.easy4me.geometry.PowerCalc;
import com.belledex.easy4me.geometry.PowerFunction;
import com.belledex.easy4me.geometry.PrimeCalculator;
import com.belledex.easy4me.geometry.PyramidCalculator;
import com.belledex.easy4me.geometry.QuadraticEquation;
import com.belledex.easy4me.geometry.QuadrilateralAngles;
import com.belledex.easy4me.geometry.Rectangle;
import com.belledex.easy4me.geometry.Kite;
import com.belledex.easy4me.geometry.RegularPolygon;
import com.belledex.easy4me.geometry.GreatDodecahedron;
import com.belledex.easy4me.geometry.StarTetrahedron;
import com.belledex.easy4me.geometry.RhombicPolyhedronFragment;
import com.belledex.easy4me.geometry.Rhombohedron;
import com.belledex.easy4me.geometry.Rhombus;
import com.belledex.easy4me.geometry.RightTriangle;
import com.belledex.easy4me.geometry.RightTriangleCalculator;
import com.belledex.easy4me.geometry.RightTriangleCalculator2;
import com.belledex.easy4me.geometry.HollowCylinder;
import com.belledex.easy4me.geometry.RingFragment;
import com.belledex.easy4me.geometry.RuleOfThree;
import com.belledex.easy4me.geometry.SectorFragment;
import com.belledex.easy4me.geometry.SegmentCalculator;
import com.belledex.easy4me.geometry.SphereFragment;
import com.belledex.easy4me.geometry.SphericalCutSegment;
import com.belledex.easy4me.geometry.SphericalWedge;
import com.belledex.easy4me.geometry.SphericalSector;
import com.belledex.easy4me.geometry.SphericalTriangle;
import com.belledex.easy4me.geometry.SquareCalculator;
import com.belledex.easy4me.geometry.StadiumFormulas;
import com.belledex.easy4me.geometry.SupplementaryAngle;
import com.belledex.easy4me.geometry.TetrahedronFragment;
import com.belledex.easy4me.geometry.Triangle;
import com.belledex.easy4me.geometry.Parallelogram;
import com.belledex.easy4me.geometry.Triangle3;
import com.belledex.easy4me.geometry.TriangleAngles;
import com.belledex.easy4me.geometry.TriangleCalculator;
import com.belledex.easy4me.geometry.Trapezoid;
import com.belledex.easy4me.geometry.TriangleCalculator3D;
import com.belledex.easy4me.geometry.TriangularPrism;
import com.belledex.easy4me.geometry.TrigCalculator;
import com.belledex.easy4me.geometry.TruncatedOctahedron;
import com.belledex.easy4me.geometry.Rhombicuboctahedron;
import com.belledex.easy4me.calc.UnicodeRange;
import com.belledex.easy4me.geometry.VectorAngle;
import com.belledex.easy4me.geometry.VectorAngle2;
import com.belledex.easy4me.geometry.VectorCalculator;
import com.belledex.easy4me.geometry.CullenNumber;
import com.belledex.easy4me.formulas.AngularFrequency;
import com.belledex.easy4me.formulas.AngularMomentum;
import com.belledex.easy4me.formulas.BuoyancyForce;
import com.belledex.easy4me.formulas.CentripetalForceCalculator;
import com.belledex.easy4me.formulas.ChargeWorkFragment;
import com.belledex.easy4me.formulas.CircularMotion;
import com.belledex.easy4me.formulas.CombinedMagnification;
import com.belledex.easy4me.formulas.CoulombForce;
import com.belledex.easy4me.formulas.CurrentDensity;
import com.belledex.easy4me.formulas.Density;
import com.belledex.easy4me.formulas.DensityWeight;
import com.belledex.easy4me.formulas.DepthOfFieldFragment;
import com.belledex.easy4me.formulas.ElectricChargeCalculator;
import com.belledex.easy4me.formulas.ElectricField;
import com.belledex.easy4me.formulas.FrictionForce;
import com.belledex.easy4me.formulas.FrictionFragment;
import com.belledex.easy4me.formulas.FrictionPower;
import com.belledex.easy4me.formulas.GravitationalForceFragment;
import com.belledex.easy4me.formulas.GravityFragment;
import com.belledex.easy4me.formulas.HeatEnergy;
import com.belledex.easy4me.formulas.HydrostaticPressure;
import com.belledex.easy4me.formulas.Illuminance;
import com.belledex.easy4me.formulas.ImpulseFragment;
import com.belledex.easy4me.formulas.InductanceFragment;
import com.belledex.easy4me.formulas.KineticEnergyFragment;
import com.belledex.easy4me.formulas.LensFocalRatio;
import com.belledex.easy4me.formulas.LensImaging;
import com.belledex.easy4me.formulas.LensPower;
import com.belledex.easy4me.formulas.LeverFragment;
import com.belledex.easy4me.formulas.LightIlluminance;
import com.belledex.easy4me.formulas.MagneticFieldStrength;
import com.belledex.easy4me.formulas.MagnifierMagnification;
import com.belledex.easy4me.formulas.MixingTemperature;
import com.belledex.easy4me.formulas.MomentOfInertia;
import com.belledex.easy4me.formulas.MomentumFragment;
import com.belledex.easy4me.formulas.NeutralDensityFilter;
import com.belledex.easy4me.formulas.NumericalAperture;
import com.belledex.easy4me.formulas.OhmLawFragment;
import com.belledex.easy4me.formulas.PotentialEnergy;
import com.belledex.easy4me.formulas.Pressure;
import com.belledex.easy4me.formulas.ResistanceCombination;
import com.belledex.easy4me.formulas.ResistanceConductance;
import com.belledex.easy4me.formulas.RotationalEnergy;
import com.belledex.easy4me.formulas.SolidAngleFlux;
import com.belledex.easy4me.formulas.SpringConstantFragment;
import com.belledex.easy4me.formulas.SpringEnergy;
import com.belledex.easy4me.formulas.TelescopeMagnification;
import com.belledex.easy4me.formulas.ThermalExpansion;
import com.belledex.easy4me.formulas.ThermalExpansion2;
import com.belledex.easy4me.formulas.Torque;
import com.belledex.easy4me.formulas.WeightForceFragment;
import com.belledex.easy4me.calc2.AreaProductivity;
import com.belledex.easy4me.calc2.AverageOrderSize;
import com.belledex.easy4me.calc2.BookValueRatio;
import com.belledex.easy4me.calc2.BreakEvenCalculator;
import com.belledex.easy4me.calc2.BreakEvenPoint;
import com.belledex.easy4me.calc2.CapacityUtilization;
import com.belledex.easy4me.calc2.ContributionMarginCalculator;
import com.belledex.easy4me.calc2.CostDeviation;
import com.belledex.easy4me.calc2.CostVariance;
import com.belledex.easy4me.calc2.CurrentRatio;
import com.belledex.easy4me.calc2.DecliningBalanceDepreciationCalculator;
import com.belledex.easy4me.calc2.DepreciationRate;
import com.belledex.easy4me.calc2.DepreciationSchedule;
import com.belledex.easy4me.calc2.DepreciationSchedule2;
import com.belledex.easy4me.calc2.DiscountRate;
import com.belledex.easy4me.calc2.DividendValuation;
import com.belledex.easy4me.calc2.EmployeeTurnover;
import com.belledex.easy4me.calc2.FixedAssetIntensityCalculator;
import com.belledex.easy4me.calc2.InventoryIntensityCalculator;
import com.belledex.easy4me.calc2.InventoryOrderCost;
import com.belledex.easy4me.calc2.MachineProductivity;
import com.belledex.easy4me.calc2.MarketGrowth;
import com.belledex.easy4me.calc2.NormalCost;
import com.belledex.easy4me.calc2.OrderSuccessRateCalculator;
import com.belledex.easy4me.calc2.OrderTrend;
import com.belledex.easy4me.calc2.PriceElasticity;
import com.belledex.easy4me.calc2.ProductivityCalculator;
import com.belledex.easy4me.calc2.ProfitCalculator;
import com.belledex.easy4me.calc2.ReturnOnCapital;
import com.belledex.easy4me.calc2.StorageCostRate;
import com.belledex.easy4me.calc2.SumOfYearsDepreciationCalculator;
import com.belledex.easy4me.calc2.TargetQuantityCalculator;

/**
 * Builds on MainActivity, whose defaultPrefs, optionsPrefs, resources, billing, tabHost,
 * drawerLayout, shortcutDialog and statusBarBackground fields, and whose drawer, FAB and purchase
 * helpers, are used here only after super.onCreate has run.
 */
public class BerechnungenActivity extends MainActivity {
	/**
	 * The title text in the header; it shows the section name and opens the description dialog
	 * when tapped.
	 */
	TextView titleView;
	/**
	 * Static rather than instance fields because SearchDialogFragment is a static nested class
	 * with no reference to the activity. They hold whatever the most recently created
	 * BerechnungenActivity wrote in onCreate, so the dialog always shows the latest section's
	 * text.
	 */
	static String sectionName;
	static String sectionDescription;
	/**
	 * sectionId picks the fragment. sectionColorIndex comes from the farbe extra. sectionColor500
	 * and sectionColor400 hold color resource ids rather than color values, which is why every use
	 * passes them through getColor or setBackgroundResource.
	 */
	int sectionId, sectionColorIndex, sectionColor500, sectionColor400;
	/**
	 * The Intent's own extras Bundle, reused as the fragment's arguments. initSectionColors adds
	 * c500 and c400, and createSectionFragment may add Mode, so everything the fragment reads
	 * arrives through this one object.
	 */
	Bundle arguments;
	/**
	 * Filled from getBoolean, which yields false when the Pro extra is absent, so a section
	 * launched without it is treated as free.
	 */
	Boolean isPro;
	/**
	 * The fragment built for sectionId. It is added to content_frame only on a fresh start, never
	 * after recreation.
	 */
	Fragment sectionFragment;

	/**
	 * Dismisses whatever dialog is stored in shortcutDialog, which the title tap assigns; the sku
	 * and p parameters are not read.
	 */
	@Override
	public void a(String sku, h p) {
		shortcutDialog.dismiss();
	}

	/**
	 * Must run after arguments is assigned, since it writes into that Bundle. onCreate calls it
	 * before setupDrawer and createSectionFragment, so both the drawer and the fragment see the
	 * final colors.
	 */
	public void initSectionColors() {
		// The sectioncolor preference defaults to true, so per-section colors apply unless the
		// user turned them off. Turning it off gives every section the same blue pair.
		if (defaultPrefs.getBoolean("sectioncolor", true)) {
			// The saved-color lookup receives sectionColorIndex + 1, so a farbe extra of 0 asks
			// ColorUtils for slot 1 and an extra of 3 asks for slot 4; both shades use the same
			// slot.
			sectionColor500 = ColorUtils.getSavedRes500(BerechnungenActivity.this, optionsPrefs, sectionColorIndex + 1);
			sectionColor400 = ColorUtils.getSavedRes400(BerechnungenActivity.this, optionsPrefs, sectionColorIndex + 1);
		} else {
			sectionColor500 = com.belledex.one.R.color.blue500;
			sectionColor400 = com.belledex.one.R.color.blue400;
		}

		// Keys c500 and c400 carry the chosen resource ids to the fragment, which receives this
		// very Bundle through setArguments in onCreate.
		arguments.putInt("c500", sectionColor500);
		arguments.putInt("c400", sectionColor400);
	}

	/**
	 * Builds the blocking dialog shown for a pro-only section when none of the unlock conditions
	 * in onCreate hold. Both cancel paths are disabled, so the back key and outside touches do
	 * nothing and the user has to press one of the two buttons.
	 */
	public void showProOverlay() {
		final Dialog d = new Dialog(BerechnungenActivity.this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background plus no title leaves only the prooverlay layout's own
		// shapes visible.
		d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		d.setContentView(com.belledex.one.R.layout.prooverlay);
		d.setCanceledOnTouchOutside(false);
		d.setCancelable(false);
		// The circle background is cast to GradientDrawable before it is tinted, so that drawable
		// has to be a shape drawable; any other drawable type would throw ClassCastException on
		// this cast and the one for the second button.
		Button kaufen = (Button) d.findViewById(com.belledex.one.R.id.proKaufen);
		kaufen.setBackgroundResource(com.belledex.one.R.drawable.circle);
		((GradientDrawable) kaufen.getBackground()).setColor(resources.getColor(com.belledex.one.R.color.pink400));
		kaufen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the purchase flow but leaves the overlay open; within this class only the
				// other button dismisses it.
				openProDialog();
			}
		});
		Button nichtKaufen = (Button) d.findViewById(com.belledex.one.R.id.nichtKaufen);
		nichtKaufen.setBackgroundResource(com.belledex.one.R.drawable.circle);
		((GradientDrawable) nichtKaufen.getBackground()).setColor(resources.getColor(com.belledex.one.R.color.blue400));
		nichtKaufen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses before finish so the dialog window is not left attached to a finishing
				// activity, then closes the screen, so declining never reveals the calculator.
				d.dismiss();
				finish();
			}
		});
		// Shown over the fragment that onCreate has already added, so the calculator sits
		// underneath but cannot be reached while the overlay is up.
		d.show();
	}

	// Picks the calculator fragment for the current section id
	public void createSectionFragment() {
		// Every matched id creates a new fragment instance, so calling this again replaces
		// sectionFragment instead of reusing the old one. The ids must match the ones the
		// launching screen sends in the id extra.
		switch (sectionId) {
			case 0:
				// Id 0 is also what a missing id extra produces, since getInt defaults to 0.
				sectionFragment = new BmiCalculator();
				break;
			case 1:
				sectionFragment = new ScreenCalculator();
				break;
			case 2:
				sectionFragment = new FreeFallCalculator();
				break;
			case 3:
				sectionFragment = new RuleOfThree();
				break;
			case 4:
				sectionFragment = new RightTriangleCalculator2();
				break;
			case 5:
				sectionFragment = new CircleFragment();
				break;
			case 6:
				sectionFragment = new SphereFragment();
				break;
			case 7:
				sectionFragment = new CylinderCalculator();
				break;
			case 8:
				sectionFragment = new PyramidCalculator();
				break;
			case 9:
				sectionFragment = new ConeCalc();
				break;
			case 10:
				sectionFragment = new Ellipse();
				break;
			case 11:
				sectionFragment = new CubeCalculator();
				break;
			case 12:
				sectionFragment = new CuboidCalculator();
				break;
			case 13:
				sectionFragment = new RingFragment();
				break;
			case 14:
				sectionFragment = new Rectangle();
				break;
			case 15:
				sectionFragment = new SquareCalculator();
				break;
			case 16:
				sectionFragment = new SectorFragment();
				break;
			case 17:
				sectionFragment = new QuadraticEquation();
				break;
			case 18:
				sectionFragment = new PercentCalc();
				break;
			case 19:
				sectionFragment = new PercentGrowth();
				break;
			case 20:
				sectionFragment = new TriangleAngles();
				break;
			case 21:
				sectionFragment = new QuadrilateralAngles();
				break;
			case 22:
				sectionFragment = new PentagonAngles();
				break;
			case 23:
				sectionFragment = new Octagon();
				break;
			case 24:
				sectionFragment = new HexagonCalculator();
				break;
			case 25:
				sectionFragment = new GcdLcmCalc();
				break;
			case 26:
				sectionFragment = new RightTriangle();
				break;
			case 27:
				sectionFragment = new ArithmeticCalculator();
				break;
			case 28:
				sectionFragment = new PointPairFragment();
				break;
			case 29:
				sectionFragment = new SegmentCalculator();
				break;
			case 30:
				sectionFragment = new TriangleCalculator3D();
				break;
			case 31:
				sectionFragment = new TriangleCalculator();
				break;
			case 32:
				sectionFragment = new DataSizeConverter();
				break;
			case 33:
				sectionFragment = new HollowCylinder();
				break;
			case 34:
				sectionFragment = new FrustumCalc();
				break;
			case 35:
				sectionFragment = new SpeedCalculator();
				break;
			case 36:
				sectionFragment = new PriceComparison();
				break;
			case 37:
				sectionFragment = new Trapezoid();
				break;
			case 38:
				sectionFragment = new TetrahedronFragment();
				break;
			case 39:
				sectionFragment = new HexagonalPrism();
				break;
			case 40:
				sectionFragment = new TriangularPrism();
				break;
			case 41:
				sectionFragment = new Kite();
				break;
			case 42:
				sectionFragment = new Parallelogram();
				break;
			case 43:
				sectionFragment = new LengthConverter();
				break;
			case 44:
				sectionFragment = new TemperatureConverter();
				break;
			case 45:
				sectionFragment = new VolumeConverter();
				break;
			case 46:
				sectionFragment = new AreaConverter();
				break;
			case 47:
				sectionFragment = new TimeConverter();
				break;
			case 48:
				sectionFragment = new SpeedConverter();
				break;
			case 49:
				sectionFragment = new FrequencyConverter();
				break;
			case 50:
				sectionFragment = new PowerConverter();
				break;
			case 51:
				sectionFragment = new ForceConverter();
				break;
			case 52:
				sectionFragment = new AccelerationCalculator();
				break;
			case 53:
				sectionFragment = new SpeechLeetConverter();
				break;
			case 54:
				sectionFragment = new IntegerSumRangeFormulas();
				break;
			case 55:
				sectionFragment = new FactorialCalculator();
				break;
			case 56:
				sectionFragment = new Factorial();
				break;
			case 57:
				sectionFragment = new LogarithmCalculator();
				break;
			case 58:
				sectionFragment = new FuelCalculator();
				break;
			case 59:
				sectionFragment = new PrimeCalculator();
				// PrimeCalculator serves four ids and tells them apart by the Mode key put into
				// the shared Bundle: id 59 gives Mode 0, 162 gives 1, 170 gives 2 and 171 gives 3.
				// The key reaches the fragment because arguments is later set on it.
				arguments.putInt("Mode", 0);
				break;
			case 60:
				sectionFragment = new TemperatureDifferenceConverter();
				break;
			case 61:
				sectionFragment = new AngleConverter();
				break;

			case 62:
				sectionFragment = new EnergyConverter();
				break;

			case 63:
				sectionFragment = new KineticEnergyFragment();
				break;

			case 64:
				sectionFragment = new RotationalEnergy();
				break;

			case 65:
				sectionFragment = new PowerFunction();
				break;

			case 66:
				sectionFragment = new PotentialEnergy();
				break;

			case 67:
				sectionFragment = new MomentumFragment();
				break;

			case 68:
				sectionFragment = new MixingTemperature();
				break;

			case 69:
				sectionFragment = new SpeedCalculator2();
				break;

			case 70:
				sectionFragment = new HeatEnergy();
				break;

			case 71:
				sectionFragment = new OhmLawFragment();
				break;

			case 72:
				sectionFragment = new PowerCostCalculator();
				break;

			case 73:
				sectionFragment = new Density();
				break;

			case 74:
				sectionFragment = new ElectricChargeCalculator();
				break;

			case 75:
				sectionFragment = new Pressure();
				break;

			case 76:
				sectionFragment = new Torque();
				break;

			case 77:
				sectionFragment = new AngularMomentum();
				break;

			case 78:
				sectionFragment = new EncodingCalculator();
				break;

			case 79:
				sectionFragment = new PowerCostCalculator2();
				break;

			case 80:
				sectionFragment = new DimensionRatio();
				break;

			case 81:
				sectionFragment = new RectangleRatio();
				break;
			case 82:
				sectionFragment = new BoxRatio();
				break;
			case 83:
				sectionFragment = new RadioactivityConverter();
				break;
			case 84:
				sectionFragment = new ResistanceCombination();
				break;
			case 85:
				sectionFragment = new MassConverter();
				break;
			case 86:
				sectionFragment = new SpringConstantFragment();
				break;
			case 87:
				sectionFragment = new MomentOfInertia();
				break;

			case 88:
				sectionFragment = new GravitationalForceFragment();
				break;

			case 89:
				sectionFragment = new ChargeWorkFragment();
				break;

			case 90:
				sectionFragment = new ElectricField();
				break;

			case 91:
				sectionFragment = new MagneticFieldStrength();
				break;

			case 92:
				sectionFragment = new CostCalculator();
				break;

			case 93:
				sectionFragment = new FrictionForce();
				break;

			case 94:
				sectionFragment = new FrictionFragment();
				break;

			case 95:
				sectionFragment = new FrictionPower();
				break;

			case 96:
				sectionFragment = new WeightForceFragment();
				break;

			case 97:
				sectionFragment = new DensityWeight();
				break;

			case 98:
				sectionFragment = new HydrostaticPressure();
				break;

			case 99:
				sectionFragment = new BuoyancyForce();
				break;

			case 100:
				sectionFragment = new Projectile();
				break;

			case 101:
				sectionFragment = new PowerEfficiency();
				break;

			case 102:
				sectionFragment = new BatteryChargeCalculator();
				break;

			case 103:
				sectionFragment = new CentripetalForceCalculator();
				break;

			case 104:
				sectionFragment = new CurrentDensity();
				break;

			case 105:
				sectionFragment = new InventoryOrderCost();
				break;

			case 106:
				sectionFragment = new DepreciationRate();
				break;

			case 107:
				sectionFragment = new DepreciationSchedule();
				break;

			case 108:
				sectionFragment = new DecliningBalanceDepreciationCalculator();
				break;

			case 109:
				sectionFragment = new SumOfYearsDepreciationCalculator();
				break;

			case 110:
				sectionFragment = new DepreciationSchedule2();
				break;

			case 111:
				sectionFragment = new ImageSizeFragment();
				break;

			case 112:
				sectionFragment = new VideoSizeFragment();
				break;

			case 113:
				sectionFragment = new CapacityUtilization();
				break;

			case 114:
				sectionFragment = new ReturnOnCapital();
				break;

			case 115:
				sectionFragment = new StorageCostRate();
				break;

			case 116:
				sectionFragment = new CurrentRatio();
				break;

			case 117:
				sectionFragment = new MarketGrowth();
				break;

			case 118:
				sectionFragment = new MachineProductivity();
				break;

			case 119:
				sectionFragment = new PriceElasticity();
				break;

			case 120:
				sectionFragment = new ProductivityCalculator();
				break;

			case 121:
				sectionFragment = new DiscountRate();
				break;

			case 122:
				sectionFragment = new Octahedron();
				break;
			case 123:
				sectionFragment = new Pentagon();
				break;
			case 124:
				sectionFragment = new Dodecahedron();
				break;
			case 125:
				sectionFragment = new IcosahedronCalculator();
				break;
			case 126:
				sectionFragment = new GreatDodecahedron();
				break;

			case 127:
				sectionFragment = new BreakEvenPoint();
				break;

			case 128:
				sectionFragment = new ContributionMarginCalculator();
				break;

			case 129:
				sectionFragment = new CostVariance();
				break;

			case 130:
				sectionFragment = new CostDeviation();
				break;

			case 131:
				sectionFragment = new NormalCost();
				break;

			case 132:
				sectionFragment = new BreakEvenCalculator();
				break;

			case 133:
				sectionFragment = new TargetQuantityCalculator();
				break;

			case 134:
				sectionFragment = new BookValueRatio();
				break;

			case 135:
				sectionFragment = new AverageOrderSize();
				break;

			case 136:
				sectionFragment = new OrderTrend();
				break;

			case 137:
				sectionFragment = new OrderSuccessRateCalculator();
				break;
			case 138:
				sectionFragment = new EmployeeTurnover();
				break;

			case 139:
				sectionFragment = new BellNumberCalculator();
				break;

			case 140:
				sectionFragment = new PolyhedronFragment();
				break;

			case 141:
				sectionFragment = new EquilateralTriangle();
				break;

			case 142:
				sectionFragment = new BinomialCalculator();
				break;

			case 143:
				sectionFragment = new DivisionCalculator();
				break;

			case 144:
				sectionFragment = new Triangle3();
				break;

			case 145:
				sectionFragment = new IsoscelesTriangle();
				break;
			case 146:
				sectionFragment = new Rhombus();
				break;
			case 147:
				sectionFragment = new StarTetrahedron();
				break;

			case 148:
				sectionFragment = new RhombicPolyhedronFragment();
				break;

			case 149:
				sectionFragment = new Rhombicuboctahedron();
				break;

			case 150:
				sectionFragment = new PolyhedronCalculator();
				break;
			case 151:
				sectionFragment = new DivisorPairFormulas();
				break;
			case 152:
				sectionFragment = new MultiplesList();
				break;
			case 153:
				sectionFragment = new LinearFunction();
				break;
			case 154:
				sectionFragment = new Parabola();
				break;
			case 155:
				sectionFragment = new PressureCalculator();
				break;
			case 156:
				sectionFragment = new LightIlluminance();
				break;
			case 157:
				sectionFragment = new PowerCalc();
				break;
			case 158:
				sectionFragment = new VectorAngle2();
				break;
			case 159:
				sectionFragment = new VectorCalculator();
				break;
			case 160:
				sectionFragment = new VectorAngle();
				break;
			case 161:
				sectionFragment = new ParallelepipedVolume();
				break;
			case 162:
				sectionFragment = new PrimeCalculator();
				// Same class as id 59; only Mode 1 differs.
				arguments.putInt("Mode", 1);
				break;
			case 163:
				sectionFragment = new TruncatedCube();
				break;
			case 164:
				sectionFragment = new TruncatedOctahedron();
				break;
			case 165:
				sectionFragment = new ArchimedeanSolidFragment();
				break;
			case 166:
				sectionFragment = new Polyhedron();
				break;
			case 167:
				sectionFragment = new TruncatedIcosahedron();
				break;
			case 168:
				sectionFragment = new TruncatedIcosidodecahedron();
				break;
			case 169:
				sectionFragment = new PolyhedronFormulas();
				break;
			case 170:
				sectionFragment = new PrimeCalculator();
				// Same class as id 59, with Mode 2.
				arguments.putInt("Mode", 2);
				break;
			case 171:
				sectionFragment = new PrimeCalculator();
				// Same class as id 59, with Mode 3.
				arguments.putInt("Mode", 3);
				break;
			case 172:
				sectionFragment = new FermatNumber();
				break;
			case 173:
				sectionFragment = new LychrelCalculator();
				break;
			case 174:
				sectionFragment = new PalindromeIteration();
				break;
			case 175:
				sectionFragment = new NumberSequence();
				break;
			case 176:
				sectionFragment = new CullenNumber();
				break;
			case 177:
				sectionFragment = new InductanceFragment();
				break;
			case 178:
				sectionFragment = new ThermalExpansion();
				break;
			case 179:
				sectionFragment = new ThermalExpansion2();
				break;
			case 180:
				sectionFragment = new DividendValuation();
				break;
			case 181:
				sectionFragment = new ProfitCalculator();
				break;
			case 182:
				sectionFragment = new RightTriangleCalculator();
				break;
			case 183:
				sectionFragment = new SupplementaryAngle();
				break;
			case 184:
				sectionFragment = new ImpulseFragment();
				break;
			case 185:
				sectionFragment = new SpringEnergy();
				break;
			case 186:
				sectionFragment = new ResistanceConductance();
				break;
			case 187:
				sectionFragment = new CoulombForce();
				break;
			case 188:
				sectionFragment = new DepthOfFieldFragment();
				break;
			case 189:
				sectionFragment = new NeutralDensityFilter();
				break;
			case 190:
				sectionFragment = new LeverFragment();
				break;
			case 191:
				sectionFragment = new LensImaging();
				break;
			case 192:
				sectionFragment = new MagnifierMagnification();
				break;
			case 193:
				sectionFragment = new LensFocalRatio();
				break;
			case 194:
				sectionFragment = new LensPower();
				break;
			case 195:
				sectionFragment = new NumericalAperture();
				break;
			case 196:
				sectionFragment = new TelescopeMagnification();
				break;
			case 197:
				sectionFragment = new CombinedMagnification();
				break;
			case 198:
				sectionFragment = new SolidAngleFlux();
				break;
			case 199:
				sectionFragment = new Illuminance();
				break;
			case 200:
				sectionFragment = new TrigCalculator();
				break;
			case 201:
				sectionFragment = new RandomDigits();
				break;
			case 202:
				sectionFragment = new HashCalculator();
				break;
			case 203:
				sectionFragment = new RegularPolygon();
				break;
			case 204:
				sectionFragment = new SphericalSector();
				break;
			case 205:
				sectionFragment = new SphericalCutSegment();
				break;
			case 206:
				sectionFragment = new SphericalWedge();
				break;
			case 207:
				sectionFragment = new Ellipsoid();
				break;
			case 208:
				sectionFragment = new Hemisphere();
				break;
			case 209:
				sectionFragment = new UnicodeRange();
				break;
			case 210:
				sectionFragment = new Rhombohedron();
				break;
			case 211:
				sectionFragment = new StadiumFormulas();
				break;
			case 212:
				sectionFragment = new CapsuleCalc();
				break;
			case 213:
				sectionFragment = new SphericalTriangle();
				break;
			case 214:
				sectionFragment = new RightWedge();
				break;
			case 215:
				sectionFragment = new Triangle();
				break;
			case 216:
				sectionFragment = new Astroid();
				break;
			case 217:
				sectionFragment = new GoldenRatioCalculator();
				break;
			case 218:
				sectionFragment = new CollectionOdds();
				break;
			case 219:
				sectionFragment = new DegreeMinuteSecondConverter();
				break;
			case 220:
				// Id 220 creates the same class as id 32, so both sections open one converter and
				// only their other extras tell them apart.
				sectionFragment = new DataSizeConverter();
				break;
			case 221:
				sectionFragment = new GearCalculator();
				break;
			case 222:
				sectionFragment = new HumidityCalc();
				break;
			case 223:
				sectionFragment = new NumberBaseConverter();
				break;
			case 224:
				sectionFragment = new SubnetCalculator();
				break;
			case 225:
				sectionFragment = new FixedAssetIntensityCalculator();
				break;
			case 226:
				sectionFragment = new InventoryIntensityCalculator();
				break;
			case 227:
				sectionFragment = new AreaProductivity();
				break;
			case 228:
				sectionFragment = new MemoryBandwidthFragment();
				break;
			case 229:
				sectionFragment = new PasswordGenerator();
				break;
			case 230:
				sectionFragment = new DigitSumCalc();
				break;
			case 231:
				sectionFragment = new DigitProductCalc();
				break;
			case 232:
				sectionFragment = new CurrencyCalculator();
				break;
			case 233:
				sectionFragment = new GravityFragment();
				break;
			case 234:
				sectionFragment = new ComplexCalculator();
				break;
			case 235:
				sectionFragment = new AudioSizeFragment();
				break;
			case 236:
				sectionFragment = new PolyhedronByEdge();
				break;
			case 237:
				sectionFragment = new SnubDodecahedron();
				break;
			case 238:
				sectionFragment = new AngularFrequency();
				break;
			case 239:
				sectionFragment = new CircularMotion();
				break;
			case 240:
				sectionFragment = new PercentCalculator();
				break;
			case 241:
				sectionFragment = new IlluminanceCalculator();
				break;
			case 242:
				sectionFragment = new CatalanCalculator();
				break;
			case 243:
				sectionFragment = new DivisorSumFormulas();
				break;
			// An id outside 0 to 243 assigns nothing, so sectionFragment keeps whatever value it
			// already had when onCreate goes on to use it.
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// MainActivity's onCreate runs before any inherited field is touched below.
		super.onCreate(savedInstanceState);
		setContentView(com.belledex.one.R.layout.mainmenu);
		// getExtras returns null when the Intent carries none, and the next line would then throw,
		// so this activity has to be started with extras. Missing keys fall back to defaults: id 0
		// selects BmiCalculator, farbe 0 uses saved slot 1 and a missing Pro counts as free.
		arguments = getIntent().getExtras();
		sectionId = arguments.getInt("id");
		sectionName = arguments.getString("name");
		// The beschreibung extra becomes the message of the title dialog.
		sectionDescription = arguments.getString("beschreibung");
		sectionColorIndex = arguments.getInt("farbe");
		isPro = arguments.getBoolean("Pro");
		tabHost = (android.widget.TabHost) findViewById(android.R.id.tabhost);
		// The mainmenu layout contains a tab host that this single-fragment screen does not use,
		// so it is hidden.
		tabHost.setVisibility(View.GONE);
		// Colors are computed before setupDrawer so the drawer receives this section's 400 shade.
		// The 500 shade goes to the drawer layout's background and the status bar strip below.
		initSectionColors();
		setupDrawer(sectionColor400);
		setupDrawerItemClicks();
		titleView = (TextView) findViewById(com.belledex.one.R.id.indicator_style);
		titleView.setText(sectionName);
		// Tapping the title opens SearchDialogFragment, which reads the static sectionName and
		// sectionDescription set above. The instance is also kept in shortcutDialog, which a()
		// dismisses.
		titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shortcutDialog = new SearchDialogFragment();
				shortcutDialog.show(getFragmentManager(), "");
			}

		});
		// getColor turns the stored resource id into an actual color value before it is applied as
		// the background.
		drawerLayout.setBackgroundColor(getResources().getColor(sectionColor500));
		// Order matters here. createSectionFragment may add Mode to arguments, and setArguments
		// must come before the fragment is added, because the platform rejects setting arguments
		// on a fragment that is already active.
		createSectionFragment();
		sectionFragment.setArguments(arguments);
		// On a fresh start the fragment goes into content_frame under the tag id + "/0"; for
		// example id 59 gives "59/0". executePendingTransactions runs the replace at once, so the
		// fragment is attached before the rest of onCreate. After recreation the fragment manager
		// restores the saved fragment under that same tag, so no second copy is added and the new
		// sectionFragment instance is never shown.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().replace(com.belledex.one.R.id.content_frame, sectionFragment, Integer.toString(sectionId) + "/" + 0).commit();
			getFragmentManager().executePendingTransactions();
		} else {
			getFragmentManager().findFragmentByTag(Integer.toString(sectionId) + "/" + 0);
		}
		// The FAB is set up when any one of three terms is true: billing.a("pro") returns true,
		// the com.belledex.pro package is installed, or the section is not marked Pro. Evaluation
		// stops at the first true term, so the package check runs only when billing.a returns
		// false. Otherwise the blocking overlay appears instead and no FAB is created.
		if (billing.a("pro") || isPackageInstalled("com.belledex.pro") || !isPro) {
			setupFab();
		} else {
			showProOverlay();
		}
		statusBarBackground = (TextView) findViewById(com.belledex.one.R.id.statusbar_background);
		// The colored status bar strip appears only on API 21 or later with the fullscreen
		// preference off, which is its default. setBackgroundResource takes sectionColor500
		// directly because the field holds a resource id.
		if ((android.os.Build.VERSION.SDK_INT >= 21) && !defaultPrefs.getBoolean("fullscreen", false)) {
			statusBarBackground.setBackgroundResource(sectionColor500);
		} else {
			// On older devices or in fullscreen the strip is removed from layout entirely rather
			// than left empty.
			statusBarBackground.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		// The null check means billing.c() runs only when billing is set, and it runs before
		// super.onDestroy.
		if (billing != null) {
			billing.c();
		}
		super.onDestroy();
	}

	/**
	 * Static nested so the platform can recreate it through its no-argument constructor after a
	 * configuration change. As a result it cannot see the activity's instance fields, so it reads
	 * the static sectionName and sectionDescription instead.
	 */
	public static class SearchDialogFragment extends DialogFragment {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			// The title and message are read when the dialog is built, so they reflect the static
			// fields at that moment. OK only closes the dialog.
			builder.setTitle(sectionName).setMessage(sectionDescription).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			}).setNegativeButton(getString(com.belledex.one.R.string.SucheOnline), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					try {
						// Uri.encode escapes spaces and reserved characters before the name joins
						// the query; for example "Rule of Three" becomes "Rule%20of%20Three", and
						// an & or # in a name cannot cut the query short. Any exception, such as
						// no app being able to handle ACTION_VIEW, is swallowed and nothing else
						// happens.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(sectionName))));
					} catch (Exception ignored) {
					}
				}
			});
			// Returned rather than shown: DialogFragment shows this dialog itself and rebuilds it
			// through this method after recreation.
			return builder.create();
		}

		@Override
		public void onStart() {
			super.onStart();
			// Applied in onStart because the dialog exists by then. The cast holds because
			// onCreateDialog always returns the AlertDialog made by the builder.
			BaseActivity.applyDialogTheme((AlertDialog) getDialog());
		}
	}

}
