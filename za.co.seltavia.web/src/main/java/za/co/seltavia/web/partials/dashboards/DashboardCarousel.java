/*
 * Angular Bootstrap carousel that shows one slide for each dashboard config in the bound monitor's
 * slideshow. The generated constructor reads the "slide" query parameter to choose the active
 * slide and falls back to 'ngb-slide-0'. After the view is ready, a script moves to the next slide
 * every 30 seconds. On each slide change it also writes the monitor number and the current slide
 * id into the URL, so a reload starts on the same slide. init builds the slide template, where
 * bonus flags and the config type decide which graph is shown.
 */
package za.co.seltavia.web.partials.dashboards;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.components.NgInput;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorBody;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameter;
import com.jwebmp.core.base.angular.client.annotations.constructors.NgConstructorParameters;
import com.jwebmp.core.base.angular.client.annotations.functions.NgAfterViewInit;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgImportReferences;
import com.jwebmp.core.base.angular.client.annotations.structures.NgField;
import com.jwebmp.core.base.angular.components.NgIf;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.plugins.bootstrap.carousel.BSCarousel;
import com.jwebmp.plugins.bootstrap.carousel.parts.BSCarouselSlide;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.AppService;
import za.co.seltavia.web.partials.monitors.MonitorDataType;
import za.co.seltavia.web.partials.session.bonus.BonusProvider;
import za.co.seltavia.web.partials.session.insession.overview.barcode.stations.graphs.BarcodeStationEkwGraph;
import za.co.seltavia.web.partials.session.insession.overview.barcode.stations.graphs.BarcodeStationPerHourEkwGraph;
import za.co.seltavia.web.partials.session.insession.overview.scale.stations.graph.ScaleStationEkwGraph;
import za.co.seltavia.web.partials.session.insession.overview.scale.stations.graph.ScaleStationPerHourEkwGraph;

@NgComponent ("dashboard-carousel")
@NgConstructorBody ("""
		  let allSearch = window.location.search.slice(1);
		//    alert(allSearch);
		    let allValues = allSearch.split('&');
		  //  alert(allValues + ' - ' + allValues.length);
		    for (let i = 0; i < allValues.length; i++) {
		        let key = allValues[i];
		 //       alert(key);
		        if(key.startsWith('slide'))
		        {
		            let slideValues = key.split('=');
		            this.currentSlide = slideValues[1];
		        }
		    }
		    if(!this.currentSlide)
		    {
		        this.currentSlide = 'ngb-slide-0';
		    }""")
@NgField ("currentSlide! : string;")
@NgAfterViewInit ("""
		\t
		//   ngAfterViewInit() {
		         if (this.carousel) {
		             // Automatically navigate to the next slide every 30 seconds
		             setInterval(() => {
		                 this.carousel.next();
		             }, 30000); // 30,000 milliseconds = 30 seconds
		
		             // Update the browser's history when the slide changes
		             this.carousel.slid.subscribe(event => {
		                 window.history.pushState(null, '', '/dashboard/?monitor=' + this.monitor?.monitorNumber + "&slide=" + event.current);
		                 window.location.search = '?monitor=' + this.monitor?.monitorNumber + "&slide=" + event.current;
		             });
		         }
		//    }
		""")
@NgInput (value = "monitor", type = MonitorDataType.class, mandatory = true)
@NgComponentReferences ({@NgComponentReference (MonitorDataType.class),
		@NgComponentReference (BonusProvider.class), @NgComponentReference (AppService.class),@NgComponentReference (AppProvider.class)})
@NgImportReferences ({@NgImportReference (value = "ActivatedRoute", reference = "@angular/router"),
		@NgImportReference (value = "ActivatedRoute", reference = "@angular/router")})
@NgConstructorParameters ({@NgConstructorParameter ("private route: ActivatedRoute"),
		@NgConstructorParameter ("private route: ActivatedRoute")})
public class DashboardCarousel extends BSCarousel<DashboardCarousel>
{
	// Both bindings are Angular template expressions that are evaluated in the generated
	// component, not Java values.
	public DashboardCarousel()
	{
		// Binds the active slide to currentSlide, which the constructor script fills from the URL
		// (for example "?monitor=2&slide=ngb-slide-3" gives 'ngb-slide-3').
		addAttribute ("[activeId]", "currentSlide");
		// Uses only the first slideshow entry's interval for every slide; a missing or zero
		// interval is falsy, so 30000 ms applies. For example, an interval of 15000 gives 15000,
		// and 0 gives 30000. The 30-second setInterval timer in the after-view-init script runs
		// alongside this.
		addAttribute ("[interval]", "monitor.slideshow[0].interval ? monitor.slideshow[0].interval : 30000");
	}
	
	@Override
	public void init()
	{
		// Each of the three groups uses an ng-container so it adds no element of its own to the
		// DOM. Inside a group, the config type picks the graph: 'Scales' shows a scale graph,
		// 'Barcode' shows a barcode graph, and any other type shows nothing.
		DivSimple<?> trackByHour = new DivSimple<>().setTag("ng-container");
		trackByHour.add(new NgIf("dashboardConfig.type === 'Scales'").add(new ScaleStationPerHourEkwGraph()))
				.add(new NgIf("dashboardConfig.type === 'Barcode'").add(new BarcodeStationPerHourEkwGraph()));
		
		DivSimple<?> trackPerStation = new DivSimple<>().setTag("ng-container");
		trackPerStation.add(new NgIf("dashboardConfig.type === 'Scales'").add(new ScaleStationEkwGraph()))
				.add(new NgIf("dashboardConfig.type === 'Barcode'").add(new BarcodeStationEkwGraph()));
		
		// Left empty, so slides where staff earn individually render no graph.
		DivSimple<?> trackIndividually = new DivSimple<>().setTag("ng-container");
		
		// The slide is repeated once per entry in monitor.slideshow, with dashboardConfig in
		// scope. The bonus flags choose a group: trackProgressByHour shows the per-hour graphs;
		// neither flag shows the per-station graphs; staffEarnIndividually shows the empty group.
		// If both flags are true, the per-hour group and the empty group both render.
		addSlide (new BSCarouselSlide().addAttribute ("*ngFor", "let dashboardConfig of monitor?.slideshow")
				.add (new NgIf ("sessionBonus.bonus.trackProgressByHour")
						.add (trackByHour))
				.add (new NgIf ("!sessionBonus.bonus.staffEarnIndividually && !sessionBonus.bonus.trackProgressByHour")
						.add (trackPerStation))
				.add(new NgIf("sessionBonus.bonus.staffEarnIndividually").add(trackIndividually)));
		// The slide is added before the base carousel's own init runs.
		super.init();
	}
}
