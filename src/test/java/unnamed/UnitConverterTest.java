/*
 * Converts from square metres and metres, checking fixed points and ratios such as 43560 square
 * feet per acre.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Each factor checked against a relation between the units that does not use it. */
public class UnitConverterTest {

    @Test
    public void convertsAreasAndDistances() {
        double m2 = 123456.7;
        assertEquals(1, UnitConverter.toSquareKm(1000000), 1e-12);
        assertEquals(100 * UnitConverter.toSquareKm(m2), UnitConverter.toHectare(m2), 1e-9);
        // 10000 square metres is one hectare, which is 2.4710538 acres.
        assertEquals(2.4710538, UnitConverter.toAcre(10000), 1e-7);
        assertEquals(43560, UnitConverter.toSquareFeet(m2) / UnitConverter.toAcre(m2), 1e-6);
        assertEquals(9, UnitConverter.toSquareFeet(m2) / UnitConverter.toSquareYard(m2), 1e-9);
        assertEquals(640, UnitConverter.toAcre(m2) / UnitConverter.toSquareMile(m2), 1e-6);

        assertEquals(1.609344, UnitConverter.toKm(1609.344), 1e-12);
        // 1609.344 m is exactly one international mile, hence the exact 1, 5280 feet and 1760
        // yards.
        assertEquals(1, UnitConverter.toMile(1609.344), 1e-12);
        assertEquals(5280, UnitConverter.toFeet(1609.344), 1e-9);
        assertEquals(1760, UnitConverter.toYard(1609.344), 1e-9);
    }
}
