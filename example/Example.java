import com.solletor.cgp.merch.service.MAC;
import com.solletor.cgp.merch.util.PinBlock;

/**
 * Run after "mvn -B compile":
 * java -cp target/classes example/Example.java "<message>" <cardNo> <pin>
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// args[0] is the message; its MAC is verified against that same message below.
		String mac = MAC.createMACForGD(args[0]);
		System.out.println("MAC: " + mac);
		System.out.println("MAC accepted: " + MAC.checkMACForGD(mac, args[0]));
		System.out.println("PIN block: " + PinBlock.getPinBlock(args[1], args[2]));
	}
}
