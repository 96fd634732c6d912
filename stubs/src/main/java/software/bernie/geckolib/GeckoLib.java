// Stand-in for the host's GeckoLib 4: the library's entry point; there is nothing to set up here.
package software.bernie.geckolib;

public class GeckoLib {
	public static void initialize() {
	}
}
