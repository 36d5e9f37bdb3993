/*
 * Groups int constants into nested holder classes that only hold values and run no logic. Each int
 * field is static final with a literal value, so readers get its value at compile time and must be
 * rebuilt when it changes. The class k pairs two arrays with position constants: b to g index the
 * six entries of a, and i to k index the three entries of h. Several nested classes here hold more
 * fields than their namesakes in the sibling packages, so one letter can name a different value in
 * another package.
 */
package android.support.f;

public final class b
{
  public static final class k
  {
    /**
     * Positions 0 to 5 into array a, so a[b] is its first entry and a[g] its last; other indexes
     * throw ArrayIndexOutOfBoundsException.
     */
    public static final int b = 0;
    public static final int c = 1;
    public static final int d = 2;
    public static final int e = 3;
    public static final int f = 4;
    public static final int g = 5;
    /**
     * Positions 0 to 2 into array h, sharing their numbers with b, c and d.
     */
    public static final int i = 0;
    public static final int j = 1;
    public static final int k = 2;
    /**
     * Entries equal a_2.b through a_2.g in order. Being an array, it is read at runtime rather
     * than copied into callers.
     */
    public static final int[] a = { 2130837619, 2130837620, 2130837621, 2130837622, 2130837623, 2130837624 };
    /**
     * Holds a_2.a, a_2.h and a_2.i in order, so h[j] equals a_2.h.
     */
    public static final int[] h = { 2130837617, 2130837625, 2130837626 };
  }
  
  public static final class d
  {
    public static final int a = 2131034188;
    public static final int b = 2131034189;
    public static final int c = 2131034190;
    public static final int d = 2131034191;
    public static final int e = 2131034192;
    public static final int f = 2131034207;
    public static final int g = 2131034208;
    public static final int h = 2131034209;
    public static final int i = 2131034210;
    public static final int j = 2131034211;
    public static final int k = 2131034212;
    public static final int l = 2131034213;
    public static final int m = 2131034214;
    public static final int n = 2131034215;
    public static final int o = 2131034216;
    public static final int p = 2131034217;
    public static final int q = 2131034218;
    public static final int r = 2131034219;
    public static final int s = 2131034220;
    public static final int t = 2131034221;
  }
  
  public static final class c
  {
    /**
     * Seven values rising by letter, with gaps after c, d and e; here e and g hold the values that
     * c and d hold in the sibling packages.
     */
    public static final int a = 2130968650;
    public static final int b = 2130968651;
    public static final int c = 2130968652;
    public static final int d = 2130968657;
    public static final int e = 2130968662;
    public static final int f = 2130968665;
    public static final int g = 2130968666;
  }
  
  public static final class e
  {
    public static final int a = 2131099771;
    public static final int j = 2131099780;
    public static final int k = 2131099781;
    public static final int l = 2131099782;
    public static final int b = 2131099772;
    public static final int c = 2131099773;
    public static final int d = 2131099774;
    public static final int e = 2131099775;
    public static final int f = 2131099776;
    public static final int g = 2131099777;
    public static final int h = 2131099778;
    public static final int i = 2131099779;
  }
  
  public static final class f
  {
    /**
     * Values rise with the letter through a to z and then A to D, regardless of line order. This
     * class has more fields than its namesakes, so f.j here is 2131165230 while f.j in the sibling
     * packages is 2131165254; code must not assume a letter means the same value across packages.
     */
    public static final int a = 2131165195;
    public static final int j = 2131165230;
    public static final int k = 2131165240;
    public static final int l = 2131165248;
    public static final int m = 2131165254;
    public static final int n = 2131165255;
    public static final int o = 2131165258;
    public static final int p = 2131165259;
    public static final int q = 2131165269;
    public static final int r = 2131165270;
    public static final int s = 2131165282;
    public static final int b = 2131165203;
    public static final int t = 2131165290;
    public static final int u = 2131165291;
    public static final int v = 2131165292;
    public static final int w = 2131165293;
    public static final int x = 2131165306;
    public static final int y = 2131165307;
    public static final int z = 2131165359;
    public static final int A = 2131165364;
    public static final int B = 2131165365;
    public static final int C = 2131165368;
    public static final int D = 2131165369;
    public static final int c = 2131165205;
    public static final int d = 2131165206;
    public static final int e = 2131165212;
    public static final int f = 2131165213;
    public static final int g = 2131165219;
    public static final int h = 2131165222;
    public static final int i = 2131165226;
  }
  
  public static final class a_2 {
    public static final int a = 2130837617;
    public static final int b = 2130837619;
    public static final int c = 2130837620;
    public static final int d = 2130837621;
    public static final int e = 2130837622;
    public static final int f = 2130837623;
    public static final int g = 2130837624;
    public static final int h = 2130837625;
    public static final int i = 2130837626;
  }
  
  public static final class h
  {
    /**
     * All fifteen values rise by one from a to o with no gaps, even though j to o are declared
     * before b.
     */
    public static final int a = 2131296297;
    public static final int j = 2131296306;
    public static final int k = 2131296307;
    public static final int l = 2131296308;
    public static final int m = 2131296309;
    public static final int n = 2131296310;
    public static final int o = 2131296311;
    public static final int b = 2131296298;
    public static final int c = 2131296299;
    public static final int d = 2131296300;
    public static final int e = 2131296301;
    public static final int f = 2131296302;
    public static final int g = 2131296303;
    public static final int h = 2131296304;
    public static final int i = 2131296305;
  }
  
  public static final class g
  {
    /**
     * b holds the value that a holds in the sibling packages.
     */
    public static final int a = 2131230722;
    public static final int b = 2131230724;
  }
  
  public static final class j
  {
    /**
     * Values rise by one from a to j, then k and l follow after a jump; k and l hold what f and g
     * hold in the sibling packages.
     */
    public static final int a = 2131493115;
    public static final int j = 2131493124;
    public static final int k = 2131493230;
    public static final int l = 2131493231;
    public static final int b = 2131493116;
    public static final int c = 2131493117;
    public static final int d = 2131493118;
    public static final int e = 2131493119;
    public static final int f = 2131493120;
    public static final int g = 2131493121;
    public static final int h = 2131493122;
    public static final int i = 2131493123;
  }
  
  public static final class i
  {
    public static final int a = 2131427382;
  }
  
  public static final class b_2
  {
    /**
     * Holds the same value as b_2.a in the sibling packages.
     */
    public static final int a = 2130903040;
  }
}
