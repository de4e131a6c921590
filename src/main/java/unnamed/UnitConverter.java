/*
 * Plain divisions: each divisor is the size of one target unit in square metres or metres.
 */
package unnamed;

/**
 * Converts an area in square metres or a distance in metres to the other units the screens offer.
 */
public class UnitConverter {

	public static double toSquareKm(double squareMeters) { return squareMeters / 1000000.0; }
	/**
	 * Dividing by the size of a square foot in square metres turns 1000 m² into about 10763.9 sq
	 * ft.
	 */
	public static double toSquareFeet(double squareMeters) { return squareMeters / 0.09290304; }
	public static double toSquareYard(double squareMeters) { return squareMeters / 0.83612736; }
	public static double toSquareMile(double squareMeters) { return squareMeters / 2589988.110336; }
	public static double toHectare(double squareMeters) { return squareMeters / 10000.0; }
	/**
	 * One hectare, which is 10000 m², gives 10000 / 4046.8564224 ≈ 2.471 acres.
	 */
	public static double toAcre(double squareMeters) { return squareMeters / 4046.8564224; }

	/**
	 * Lengths work the same way: 5000 m is 5 km, or 5000 / 1609.344 ≈ 3.107 miles.
	 */
	public static double toKm(double meters) { return meters / 1000.0; }
	public static double toFeet(double meters) { return meters / 0.3048; }
	public static double toYard(double meters) { return meters / 0.9144; }
	public static double toMile(double meters) { return meters / 1609.344; }
}
