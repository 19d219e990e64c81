/*
 * Tests whether a number is odd for each numeric type and returns a Booleano; a value with a
 * fractional part always gives false.
 */
package jme.funciones;

import java.math.BigDecimal;

import jme.Util;
import jme.abstractas.Funcion;
import jme.terminales.Booleano;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;

public class Impar extends Funcion{ 
	private static final long serialVersionUID = 1L;
	public static final Impar S=new Impar();
	protected Impar(){}
	@Override
	public Booleano funcion(RealDoble a){
		// abs is applied first, so -3 leaves 1; a value such as 3.5 leaves 1.5 and is not odd.
		return Booleano.booleano(Math.abs(a.doble())%2==1);
	}
	@Override
	public Booleano funcion(EnteroGrande b){
		// Bit 0 is set exactly for odd values, negatives included under two's complement; zero has
		// no set bit and returns -1.
		return Booleano.booleano(b.biginteger().getLowestSetBit()==0);
	}
	@Override
	public Booleano funcion(RealGrande d){
		// compareTo ignores scale, so a remainder of 1.00 still matches ONE.
		return Booleano.booleano(d.bigdecimal().abs().remainder(Util.D2).compareTo(BigDecimal.ONE)==0);
	}
	@Override
	public Booleano funcion(Complejo z){
		return Booleano.booleano(Math.abs(z.re())%2==1&&z.im()==0);
	}
	@Override
	public String descripcion(){
		return "Verdadero si el nº es impar";
	}
	@Override
	public String entrada(){
		return "impar";
	}
	@Override
	public String toString(){
		return "impar";
	}
}
