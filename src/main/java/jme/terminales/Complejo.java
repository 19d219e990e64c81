package jme.terminales;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import jme.abstractas.Numero;
import jme.excepciones.ExpresionException;

/**
 * Terminal que almacena un numero complejo (parte real e imaginaria son en coma flotante).
 * 
 */
public class Complejo extends Numero {
	/** Para versionado clases serializables. */
	private static final long     serialVersionUID = 1L;
	
	/** Constante que almacena la parte real. */
	private final double          RE;
	
	/** Constante que almacena la parte imaginaria. */
	private final double          IM;
	
	/** Cadena RE para pasar de Diccionario a Complejo. */
	public static Texto        t_re = new Texto("RE");
	
	/** Cadena IM para pasar de Diccionario a Complejo. */
	public static Texto        t_im = new Texto("IM");
	
	/** Numero complejo I (raiz cuadrada de -1). */
	public static final Complejo    I = UnidadImaginaria.I;
	
	/** Numero complejo -I (raiz cuadrada de -1 en negativo). */
	public static final Complejo MENOS_I = new Complejo(-1.0);
	
	/** Numero complejo 0. */
	public static final Complejo    CERO = new Complejo(0.0);
	
	/** Numero complejo 1. */
	public static final Complejo     UNO = new Complejo(1.0, 0.0);
	
	/** Constructor de Complejo con partes real e imaginaria.
	 * @param re parte real.
	 * @param im parte imaginaria. */
	public Complejo(final double re, final double im) {
		RE = re;
		IM = im;
	}
	
	/** Constructor de Complejo sin parte real. Util para la unidad imaginaria.
	 * @param im parte imaginaria. */
	public Complejo(final double im) {
		// The single argument is the imaginary part: new Complejo(-1.0) is -i, not -1, and new
		// Complejo(0.0) is zero.
		RE = 0.0;
		IM = im;
	}
	
	/** Constructor de Complejo con un Diccionario.
	 * @param d Diccionario con el que se quiere pasar de Diccionario a Complejo. Debe contener las
	 *          claves RE e IM con sus respectivos valores.
	 * @throws ClassCastException   si algún valor de las claves RE o IM no es de tipo <code>Numero</code>.
	 * @throws NullPointerException si falta alguna clave (o están mal
	 *                              [mayusculas/minusculas]). */
	public Complejo(final Diccionario d) throws ClassCastException, NullPointerException {
		// Missing keys give null and end in NullPointerException; a non-Numero value gives
		// ClassCastException. Other keys are ignored.
		RE = ((Numero) (d.getMap().get(t_re))).doble();
		IM = ((Numero) (d.getMap().get(t_im))).doble();
	}
	
	@Override
	public boolean esComplejo() {
		return true;
	}
	
	@Override
	public boolean esNumero() {
		return true;
	}
	
	@Override
	public double re() {
		return RE;
	}
	
	@Override
	public double im() {
		return IM;
	}
	
	@Override
	public double doble() {
		// Only the real part is returned; the imaginary part is dropped without error. The same
		// holds for the integer conversions below.
		return RE;
	}
	
	@Override
	public Complejo complejo() {
		return this;
	}
	
	@Override
	public BigInteger biginteger() throws ExpresionException {
		try {
			// BigDecimal.valueOf rejects infinite and NaN with NumberFormatException. toBigInteger
			// truncates toward zero, so -2.7 gives -2.
			return BigDecimal.valueOf(RE).toBigInteger();
		} catch (NumberFormatException e) {
			throw (ExpresionException) new ExpresionException("<<<" + e.getClass().getSimpleName() + ">>>; inf/NaN no puede convertirse a BigInteger").initCause(e);
		}
	}
	
	@Override
	public BigDecimal bigdecimal() throws ExpresionException {
		try {
			return BigDecimal.valueOf(RE);
		} catch (NumberFormatException e) {
			throw (ExpresionException) new ExpresionException("<<<" + e.getClass().getSimpleName() + ">>>; inf/NaN no puede convertirse a BigDecimal").initCause(e);
		}
	}
	
	@Override
	public long longint() {
		// Java narrowing turns NaN into 0 and clamps infinities to Long.MIN_VALUE/MAX_VALUE.
		return Double.valueOf(RE).longValue();
	}
	
	@Override
	public int ent() {
		return Double.valueOf(RE).intValue();
	}
	
	@Override
	public String entrada() {
		// -0.0 == 0.0 is true, so a negative-zero imaginary part is also printed as a plain real.
		if (IM == 0.0) {
			return RealDoble.quitarPuntoCero(RE) + "";
		}
		if (RE == 0.0) {
			if (IM == +1.0) {
				return UnidadImaginaria.I.entrada();
			}
			if (IM == -1.0) {
				return "-" + UnidadImaginaria.I.entrada();
			}
			return RealDoble.quitarPuntoCero(IM) + UnidadImaginaria.I.entrada();
		}
		// The sign comes from IM and the magnitude from |IM|, with coefficient 1 omitted: (3,-1)
		// prints "3-" followed by the unit text.
		return RealDoble.quitarPuntoCero(RE) + (IM > 0 ? "+" : "-") + (Math.abs(IM) != 1D ? RealDoble.quitarPuntoCero(Math.abs(IM)) : "") + 
				UnidadImaginaria.I.entrada();
	}
	
	@Override
	public String toString() {
		if (IM == 0.0) {
			return RealDoble.quitarPuntoCero(RE) + "";
		}
		if (RE == 0.0) {
			if (IM == 1.0) {
				return UnidadImaginaria.I.toString();
			}
			if (IM == -1.0) {
				return "-" + UnidadImaginaria.I.toString();
			}
			return RealDoble.quitarPuntoCero(IM) + UnidadImaginaria.I.toString();
		}
		return RealDoble.quitarPuntoCero(RE) + (IM > 0 ? "+" : "-") + (Math.abs(IM) != 1D ? RealDoble.quitarPuntoCero(Math.abs(IM)) : "") + 
				UnidadImaginaria.I.toString();
	}
	
	@Override
	public Map<String, Double> castToJava() {
		// LinkedHashMap keeps the key for RE before the key for IM.
		final Map<String, Double> Z = new LinkedHashMap<>();
		Z.put(t_re.textoPlano(), RE);
		Z.put(t_im.textoPlano(), IM);
		return Z;
	}
	
	@Override
	public boolean esEntero() {
		// floor(inf) == inf, hence the explicit infinity check; NaN fails floor(NaN) == NaN, so it
		// is never integral.
		if (IM == 0.0 && Math.floor(RE) == RE && !Double.isInfinite(RE)) {
			return true;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same bit patterns as equals: 0.0 and -0.0 hash and compare as different, and
		// NaN equals itself.
		long temp = Double.doubleToLongBits(IM);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(RE);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// instanceof rather than getClass, so any Complejo subclass compares by its two parts.
		if (!(obj instanceof Complejo) && !(obj instanceof UnidadImaginaria)) {
			return false;
		}
		final Complejo other = (Complejo) obj;
		if (Double.doubleToLongBits(IM) != Double.doubleToLongBits(other.IM)) {
			return false;
		}
		if (Double.doubleToLongBits(RE) != Double.doubleToLongBits(other.RE)) {
			return false;
		}
		return true;
	}
	
	@Override
	public Complejo clone() {
		return new Complejo(RE, IM);
	}
	
	// FUNCIONES NECESARIAS ADICIONALES COMPLEJOS
	
	/** Devuelve el complejo w = (cos(alfa), sin(alfa)) para el argumento <code>arg</code>. Muy util al ser de m&oacute;dulo 1 (por lo que d&aacute; igual el m&oacute;dulo en los c&aacute;lculos).
	 * @param arg argumento para la nueva unidad
	 * @return Numero complejo de modulo 1 y argumento <code>arg</code>. */
	public static Complejo polar1(final double arg) {
		return new Complejo(Math.cos(arg), Math.sin(arg));
	}
	
	/** Devuelve el complejo w = (mod*cos(alfa), mod*sin(alfa)) para los parametros dados.
	 * @param mod m&oacute;dulo.
	 * @param arg argumento
	 * @return Numero complejo con m&oacute;dulo <code>mod</code> y argumento <code>arg</code>. */
	public static Complejo polar(final double mod, final double arg) {
		return new Complejo(mod * Math.cos(arg), mod * Math.sin(arg));
	}
	
	/** Devolver la suma de este Complejo con otro.
	 * @param otro Complejo al que se suma este.
	 * @return Suma de complejos. */
	public Complejo suma(final Complejo otro) {
		return new Complejo(RE + otro.RE, IM + otro.IM);
	}
	
	/** Devolver la suma de este Complejo con un Real.
	 * @param x Real al que se suma este.
	 * @return Suma de complejo y real. */
	public Complejo suma(final double x) {
		return new Complejo(RE + x, IM);
	}
	
	/** Devolver la resta de este Complejo con otro.
	 * @param otro Complejo que se resta a este.
	 * @return Resta de complejos. */
	public Complejo resta(final Complejo otro) {
		return new Complejo(RE - otro.RE, IM - otro.IM);
	}
	
	/** Devolver la resta de este Complejo con un Real.
	 * @param x Real que se resta a este.
	 * @return Resta de complejo y real. */
	public Complejo resta(final double x) {
		return new Complejo(RE - x, IM);
	}
	
	/** Devolver la resta de Real con Complejo.
	 * @param x Real al que se resta Z.
	 * @param z Complejo que se resta al real.
	 * @return Resta de real y complejo. */
	public static Complejo resta(final double x, final Complejo z) {
		return new Complejo(x - z.RE, -z.IM);
	}
	
	/** Devolver la multiplicacion de este Complejo con otro.
	 * @param otro Complejo que multiplica a este.
	 * @return Multiplicacion de complejos. */
	public Complejo mul(final Complejo otro) {
		return new Complejo(RE * otro.RE - IM * otro.IM, RE * otro.IM + IM * otro.RE);
	}
	
	/** Devolver la multiplicacion de este Complejo con un Real.
	 * @param x Real que multiplica a este.
	 * @return Multiplicacion de complejo y real. */
	public Complejo mul(final double x) {
		return new Complejo(x * RE, x * IM);
	}
	
	/** Devolver la division de este Complejo con otro.
	 * @param otro Complejo que divide a este.
	 * @return Division de complejos. */
	public Complejo div(final Complejo otro) {
		// The divisor is |otro|²: (1+2i)/(3+4i) gives divisor 25, re (3+8)/25 = 0.44, im (6-4)/25
		// = 0.08. A zero divisor yields NaN/infinite parts with no exception.
		final double divisor = otro.RE * otro.RE + otro.IM * otro.IM;
		return new Complejo((RE * otro.RE + IM * otro.IM) / divisor, (IM * otro.RE - RE * otro.IM) / divisor);
	}
	
	/** Devolver la division de este Complejo con un Real.
	 * @param x Real que divide a este.
	 * @return Division de complejo y real. */
	public Complejo div(final double x) {
		return new Complejo(RE / x, IM / x);
	}
	
	/** Devolver la division de un Real con un Complejo.
	 * @param x Real dividendo.
	 * @param z Complejo divisor.
	 * @return Division de complejos. */
	public static Complejo div(final double x, final Complejo z) {
		final double divisor = z.RE * z.RE + z.IM * z.IM;
		// Computes x·conj(z)/|z|², e.g. 2/(1+i) = (2·1/2, -2·1/2) = 1-i.
		return new Complejo(x * z.RE / divisor, -x * z.IM / divisor);
	}
	
	/** Devuelve el opuesto.
	 * @return complejo opuesto. */
	public Complejo opuesto() {
		return new Complejo(-RE, -IM);
	}
	
	/** Devuelve el conjugado.
	 * @return complejo conjugado. */
	public Complejo conj() {
		return new Complejo(RE, -IM);
	}
	
	/** Devuelve el m&oacute;dulo.
	 * @return modulo. */
	public double mod() {
		return Math.sqrt(RE * RE + IM * IM);
	}
	
	/** Devuelve el argumento.
	 * @return argumento. */
	public double arg() {
		return Math.atan2(IM, RE);
	}
	
	/** Devuelve el cuadrado.
	 * @return cuadrado del complejo. */
	public Complejo sqr() {
		final double re2 = RE * RE;
		final double im2 = IM * IM;
		return new Complejo(re2 - im2, 2 * RE * IM);
	}
	
	/** Devuelve la raiz cuadrada principal.
	 * @return raiz cuadrada principal. */
	public Complejo sqrt() {
		// Half-angle formula: for -4, mod 4 gives re sqrt(0)=0 and im +sqrt(4)=2, so 2i. For -0.0,
		// IM < 0 is false, so the sign is positive.
		final double mod = mod();
		// con parte imaginaria nula se toma el signo positivo (raiz principal de los reales negativos)
		return new Complejo(Math.sqrt((mod + RE) / 2), (IM < 0 ? -1D : 1D) * Math.sqrt((mod - RE) / 2));
	}
	
	/** Inc(x). Incrementa 1 unidad <=> devuelve suma de este complejo + 1 */
	public Complejo inc() {
		return new Complejo(RE + 1, IM);
	}
	
	/** Dec(x). Decrementa 1 unidad <=> devuelve resta de este complejo - 1 */
	public Complejo dec() {
		return new Complejo(RE - 1, IM);
	}
	
	/** Devuelve el complejo con las partes real e imaginaria intercambiadas, Im+Re*i.
	 * @return complejo Im+Re*i. */
	public Complejo swap() {
		// This is not the conjugate: 3+4i becomes 4+3i.
		return new Complejo(IM, RE);
	}
	
	/** Devuelve el complejo 1/z.
	 * @return complejo 1/z. */
	public Complejo inv() {
		// For zero the divisor is 0 and both parts become NaN (0/0). sec, cosec, cotg and the
		// hyperbolic reciprocals inherit this.
		final double divisor = RE * RE + IM * IM;
		return new Complejo(RE / divisor, -IM / divisor);
	}
	
	/** Devuelve el complejo [floor(Re(z)), floor(Im(z))].
	 * @return complejo [floor(Re(z)), floor(Im(z))]. */
	public Complejo floor() {
		return new Complejo(Math.floor(RE), Math.floor(IM));
	}
	
	/** Devuelve el complejo [ceil(Re(z)), ceil(Im(z))].
	 * @return complejo [ceil(Re(z)), ceil(Im(z))]. */
	public Complejo ceil() {
		return new Complejo(Math.ceil(RE), Math.ceil(IM));
	}
	
	/** Devuelve el complejo [round(Re(z)), round(Im(z))].
	 * @return complejo [round(Re(z)), round(Im(z))]. */
	public Complejo round() {
		// Math.rint rounds halves to even: 2.5 gives 2.0 and 3.5 gives 4.0.
		return new Complejo(Math.rint(RE), Math.rint(IM));
	}
	
	/** Devuelve delta(z, z1) = |Re(z)-Re(z1)|+|Im(z)-Im(z1)|.
	 * @param otro Complejo a comparar con este.
	 * @return distancia rectilinea entre el complejo this y otro. */
	public double delta(final Complejo otro) {
		// Manhattan distance: (1,2) and (4,-2) give 3+4 = 7.
		return (Math.abs(RE - otro.RE) + Math.abs(IM - otro.IM));
	}
	
	// FUNCIONES ELEMENTALES
	
	/** Devuelve el logaritmo neperiano de este complejo.
	 * @return logaritmo neperiano. */
	public Complejo ln() {
		// Principal branch with the imaginary part from atan2. ln(0) gives (-infinity, 0).
		return new Complejo(Math.log(Math.sqrt(RE * RE + IM * IM)), Math.atan2(IM, RE));
	}
	
	/** Devuelve el coseno de este complejo.
	 * @return coseno. */
	public Complejo cos() {
		// cos(x+iy) = cos x·cosh y - i·sin x·sinh y, with cosh and sinh built from e^y and e^-y.
		final double expmas = Math.exp(IM);
		final double expmenos = 1/expmas;
		return new Complejo((Math.cos(RE) / 2D) * (expmas + expmenos), (Math.sin(RE) / 2D) * (expmenos - expmas));
	}
	
	/** Devuelve el seno de este complejo.
	 * @return seno. */
	public Complejo sin() {
		final double expmas = Math.exp(IM);
		final double expmenos = 1/expmas;
		return new Complejo((Math.sin(RE) / 2D) * (expmas + expmenos), (Math.cos(RE) / 2D) * (expmas - expmenos));
	}
	
	/** Devuelve la tangente de este complejo.
	 * @return tangente. */
	public Complejo tan() {
		final double im2 = 2*IM; 
		final double im4 = 2*im2; 
		final double cosre = Math.cos(RE);
		final double expim4 = Math.exp(im4);
		final double exp4im2 = 4*Math.exp(im2);
		// tan(x+iy) = (sin 2x + i·sinh 2y)/(cos 2x + cosh 2y), multiplied through by 2e^{2y}. For
		// large IM, exp(im4) overflows to infinity.
		final double div = expim4 + exp4im2*(Math.pow(cosre, 2)-0.5D) + 1;
		return new Complejo(exp4im2*cosre*Math.sin(RE)/div, 
		                    (expim4-1)/div
		                   );
	}
	
	/** Devuelve el arcocoseno de este complejo.
	 * @return arcocoseno. */
	public Complejo acos() {
		final Complejo arcoseno = asin();
		return new Complejo(Math.PI/2-arcoseno.re(), -arcoseno.im());
	}
	
	/** Devuelve el arcoseno de este complejo.
	 * @return arcoseno. */
	public Complejo asin() {
		// aux ± 2RE equals |z±1|², so u = (|z+1|+|z-1|)/2 ≥ 1 and v lies in [-1,1]. For z=2: u=2,
		// v=1, giving π/2 + i·ln(2+√3).
		final double aux = (RE*RE + IM*IM + 1); 
		final double raizmas = Math.sqrt(aux + 2*RE);
		final double raizmenos = Math.sqrt(aux - 2*RE);
		final double u = (raizmas + raizmenos)/2D;
		final double v = (raizmas - raizmenos)/2D;
		// The imaginary part is acosh(u), signed by IM; IM == 0 takes the positive sign.
		return new Complejo(Math.asin(v), (IM >= 0 ? Math.log(u + Math.sqrt(u*u-1)) : -Math.log(u + Math.sqrt(u*u-1)))); 
	}
	
	/** Devuelve el arcotangente de este complejo.
	 * @return arcotangente. */
	public Complejo atan() {
		// ±i are poles. The single-argument constructor puts the infinity in the imaginary part,
		// signed like IM.
		if (RE == 0 && Math.abs(IM) == 1) {
			return new Complejo(Math.signum(IM) * Double.POSITIVE_INFINITY);
		}
		// atan(z) = -(i/2)·ln((1+iz)/(1-iz)); (1-IM, RE) is 1+iz and (1+IM, -RE) is 1-iz.
		return MHI.mul((new Complejo(1-IM, RE)).div(new Complejo(1+IM, -RE)).ln());
	}
	
	/**
	 * Single-argument constructor, so this is -i/2, not -0.5.
	 */
	private static final Complejo MHI = new Complejo(-0.5D);
	
	/** Devuelve la secante de este complejo.
	 * @return secante. */
	public Complejo sec() {
		return cos().inv();
	}
	
	/** Devuelve la cosecante de este complejo.
	 * @return cosecante. */
	public Complejo cosec() {
		return sin().inv();
	}
	
	/** Devuelve la cotangente de este complejo.
	 * @return cotangente. */
	public Complejo cotg() {
		return tan().inv();
	}

	/** Devuelve el coseno hiperb&oacute;lico de este complejo.
	 * @return coseno hiperb&oacute;lico. */
	public Complejo cosh() {
		return new Complejo(Math.cosh(RE) * Math.cos(IM), Math.sinh(RE) * Math.sin(IM));
	}
	
	/** Devuelve el seno hiperb&oacute;lico de este complejo.
	 * @return seno hiperb&oacute;lico. */
	public Complejo sinh() {
		return new Complejo(Math.sinh(RE) * Math.cos(IM), Math.cosh(RE) * Math.sin(IM));
	}
	
	/** Devuelve la tangente hiperb&oacute;lica de este complejo.
	 * @return tangente hiperb&oacute;lica. */
	public Complejo tanh() {
		final double sinim = Math.sin(IM);
		final double cosim = Math.cos(IM);
		final double exp2re = Math.exp(2*RE);
		final double exp4re = Math.exp(4*RE);
		// 2cos²(IM)-1 is cos(2·IM); this mirrors tan with the roles of RE and IM exchanged.
		final double divisor = exp4re + 2*exp2re*(2*cosim*cosim - 1) + 1;
		return new Complejo((exp4re - 1)/divisor, 4*exp2re*sinim*cosim/divisor);
	}
	
    /** Devuelve el arcocoseno hiperb&oacute;lico de este complejo.
	 * @return arcocoseno hiperb&oacute;lico. */
    public Complejo acosh() {
    	final Complejo arcoseno = asin();
    	// Equals i·acos(z) where IM >= 0 and -i·acos(z) below, with acos taken as π/2 - asin(z),
    	// so the real part is never negative.
    	return IM >= 0 ? new Complejo(arcoseno.im(), Math.PI / 2D - arcoseno.re()) : new Complejo(-arcoseno.im(), arcoseno.re() - Math.PI / 2D);
    }
    
    /** Devuelve el arcoseno hiperb&oacute;lico de este complejo.
	 * @return arcoseno hiperb&oacute;lico. */
    public Complejo asinh() {
    	// asinh(z) = -i·asin(iz); (-IM, RE) is iz, and -i·(a+bi) = b - ai.
    	final Complejo asin = new Complejo(-IM, RE).asin();
    	return new Complejo(asin.IM, -asin.RE);
    }
    
    /** Devuelve el arcotangente hiperb&oacute;lica de este complejo.
	 * @return arcotangente hiperb&oacute;lica. */
    public Complejo atanh() {
    	// atanh(z) = -i·atan(iz), so the poles at iz = ±i map to z = ±1.
    	final Complejo atan = new Complejo(-IM, RE).atan();
    	return new Complejo(atan.IM, -atan.RE);
    }
    
    /** Devuelve la secante hiperb&oacute;lica de este complejo.
	 * @return secante hiperb&oacute;lica. */
	public Complejo sech() {
		return cosh().inv();
	}
	
	/** Devuelve la cosecante hiperb&oacute;lica de este complejo.
	 * @return cosecante hiperb&oacute;lica. */
	public Complejo cosech() {
		return sinh().inv();
	}
	
	/** Devuelve la cotangente hiperb&oacute;lica de este complejo.
	 * @return cotangente hiperb&oacute;lica. */
	public Complejo cotgh() {
		return tanh().inv();
	}
}
